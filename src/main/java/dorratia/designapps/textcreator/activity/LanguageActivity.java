/*
 * Shows the string array R.array.str_list_langauge as a two-column grid and returns the tapped
 * entry's position to the caller. The list and adapter are filled in onCreate, a tap sets
 * RESULT_OK with the position under language_position and finishes, and onDestroy tears the list
 * down. A banner ad and an ad check also run at startup.
 */
package dorratia.designapps.textcreator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import dorratia.designapps.textcreator.LocalBaseActivity;

/**
 * LanguageActivity - Language selection activity
 *
 * Displays grid of languages for user to select
 */
public class LanguageActivity extends LocalBaseActivity {

    // Views
    private RecyclerView languageList;

    // Lists
    private final ArrayList languages = new ArrayList();

    // Adapters
    private LanguageAdapter languageAdapter;

    /**
     * Only the position is returned, not the string, so the caller must map it back using the same
     * array order.
     */
    private void onLanguageClick(int position, View view) {
        Intent intent = new Intent();
        intent.putExtra("language_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setHostActivity(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_language);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        languageList = findViewById(R.id.list_language);
        languageList.setLayoutManager(new GridLayoutManager(getHostActivity(), 2));
        languageList.setItemAnimator(new DefaultItemAnimator());
        languageList.setHasFixedSize(true);

        // The array order defines the positions that onLanguageClick reports.
        languages.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_langauge)));

        languageAdapter = new LanguageAdapter(getHostActivity());
        languageList.setAdapter(languageAdapter);
        languageList.setHasFixedSize(true);
        languageAdapter.setData(languages);

        languageAdapter.setOnItemClickListener((position, v) -> onLanguageClick(position, v));

        // A plain banner is loaded here without the height check the other screens use.
        loadBannerAd();
        checkProcessAd(true);
    }

    @Override
    public void onDestroy() {
        try {
            // Cleanup exceptions are printed and swallowed so super.onDestroy still runs.
            languages.clear();
            languageAdapter.release();
            languageList.removeAllViewsInLayout();
            languageList.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button; unlike a grid tap, this path does not call
        // setResult here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
