/*
 * Builds its only view in code, a WebView that becomes the whole content view, loads the URL from
 * the intent into it and destroys it in onDestroy. A plain WebViewClient makes link taps load
 * inside the view instead of opening another app, and the up button simply finishes the activity.
 */
package dorratia.designapps.textcreator;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorratia.textart.designapps.textcreator.R;

/**
 * Shows the page named by the "web_url" extra (the developer's privacy-policy page from the
 * dashboard and settings). Links stay inside this WebView.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.privacy_policy);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        String url = getIntent().getStringExtra("web_url");
        // With a missing or empty extra nothing is loaded and the view stays blank.
        if (url != null && url.length() != 0) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Released before the activity goes away; the WebView must not be used after destroy().
        webView.destroy();
        super.onDestroy();
    }
}
