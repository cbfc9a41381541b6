package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import app.common.lib.congress.access.CongressAccessor;

import pl.bramevex.iias2019.R;

/**
 * Shows the surveys page of the actual congress, with the completed surveys hidden.
 */
public class SurveysActivity extends Activity {
    WebView webView;
    View progressView;
    Handler urlHandler;

    CongressAccessor getSession() {
        return new CongressAccessor(this);
    }

    /** The salt handed to a survey page: the value as ten digits. */
    String createSalt(long value) {
        return String.format("%010d", value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);
        webView = (WebView) findViewById(R.id.web);
        progressView = findViewById(R.id.progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SurveysWebViewClient(this));
        urlHandler = new SurveysHandler(this);
        new Thread(new SurveysUrlLoader(this)).start();
    }
}
