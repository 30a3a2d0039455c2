/*
 * Lists either the built-in category names from a string array or the shared
 * EditorState.categoryNames, and returns the tapped position along with the current language
 * position and the mode. The language position starts at 0 and changes only when LanguageActivity
 * returns RESULT_OK with language_position, after which showLanguage redraws the label. The caller
 * has to look the returned position up in the same source the list was built from, which the
 * saved_words extra in the result tells it.
 */
package dorratia.designapps.textcreator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.adapter.WordCategoryAdapter;
import com.dorratia.textart.designapps.textcreator.model.EditorState;

import java.util.ArrayList;
import java.util.Arrays;

import dorratia.designapps.textcreator.LocalBaseActivity;

/**
 * Picker started by WordInsertActivity. With "saved_words" false it lists the ten built-in
 * categories of the chosen language (LanguageActivity changes it, English first); with true it
 * lists the saved word lists in EditorState.categoryNames. A tap returns RESULT_OK with
 * language_position, word_category_position and saved_words.
 */
public class WordCategoryActivity extends LocalBaseActivity {
    /**
     * Request code for LanguageActivity, matched in onActivityResult.
     */
    private static final int REQUEST_LANGUAGE = 1;

    private RecyclerView categoryList;
    private TextView languageText;
    private WordCategoryAdapter categoryAdapter;

    /**
     * False unless the extra says otherwise, so a missing extra opens the built-in categories.
     */
    private boolean saveMode = false;
    private int languagePosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_category);
        setHostActivity(this);

        // The mode is read only when an intent is present.
        if (getIntent() != null) saveMode = getIntent().getBooleanExtra("saved_words", false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(saveMode ? R.string.title_saved_word_category : R.string.title_word_category);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        languageText = findViewById(R.id.txt_word_language);
        // Saved lists keep the words they were saved with, so the language applies to categories only.
        if (saveMode) {
            languageText.setVisibility(View.GONE);
        } else {
            languageText.setOnClickListener(v -> startActivityForResult(new Intent(getHostActivity(), LanguageActivity.class), REQUEST_LANGUAGE));
            showLanguage();
        }

        categoryList = findViewById(R.id.list_word_category);
        categoryList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        categoryAdapter = new WordCategoryAdapter();
        categoryList.setAdapter(categoryAdapter);
        // Saved mode hands over the EditorState list object itself, while the built-in names are
        // copied into a new ArrayList.
        categoryAdapter.setItems(saveMode ? EditorState.categoryNames : new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category))));
        // The adapter reports the row position, which becomes word_category_position.
        categoryAdapter.setOnItemClickListener((position, v) -> onCategoryClick(position));

        loadBannerAd();
        checkProcessAd(true);
    }

    private void showLanguage() {
        String[] languages = getResources().getStringArray(R.array.str_list_langauge);
        // languagePosition indexes the array directly, so it has to stay within the array's
        // bounds.
        languageText.setText(getString(R.string.lbl_word_language, languages[languagePosition]));
    }

    private void onCategoryClick(int position) {
        Intent intent = new Intent();
        // All three extras go back so the caller knows which source the position refers to; in
        // saved mode language_position is still sent, as 0 unless it was changed.
        intent.putExtra("language_position", languagePosition);
        intent.putExtra("word_category_position", position);
        intent.putExtra("saved_words", saveMode);
        // The result is set before finish() so it is delivered with it.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return or one without data keeps the current language.
        if (requestCode == REQUEST_LANGUAGE && resultCode == RESULT_OK && data != null) {
            // Falls back to the current position when the extra is missing.
            languagePosition = data.getIntExtra("language_position", languagePosition);
            showLanguage();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving without a tap sets no result, so the word list keeps its tags.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        categoryAdapter.clearItems();
        // Detaching the adapter lets the RecyclerView drop its reference to it before the activity
        // is destroyed.
        categoryList.setAdapter(null);
        super.onDestroy();
    }
}
