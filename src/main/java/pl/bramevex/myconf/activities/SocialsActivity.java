package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.lib.congress.access.CongressAccessor;

import pl.bramevex.iias2019.R;

/**
 * Shows the socials page of the actual congress.
 */
public class SocialsActivity extends Activity {
    WebView webView;
    View progressView;
    Handler urlHandler;

    CongressAccessor getSession() {
        return new CongressAccessor(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);
        webView = (WebView) findViewById(R.id.web);
        progressView = findViewById(R.id.progress);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressView.setVisibility(View.GONE);
            }
        });
        urlHandler = new SocialsHandler(this);
        new Thread(new SocialsUrlLoader(this)).start();
    }
}
