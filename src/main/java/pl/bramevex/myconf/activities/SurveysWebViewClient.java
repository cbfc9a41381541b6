/*
 * Drives the surveys web view. Links are loaded in the same view when the device is online and
 * replaced by the no-connection page when it is offline, and a progress view covers the page while
 * it loads. When a page finishes, its URL decides which script runs: a survey page gets a fresh
 * salt through setSalt, a done page has its survey marked completed through SurveysClient, and the
 * list page hides each completed survey by id.
 */
package pl.bramevex.myconf.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.base.remote.SurveysClient;
import app.core.base.util.network.ConnectionUtils;

import java.security.SecureRandom;
import java.util.ArrayList;

import pl.bramevex.myconf.gson.model.surveys.SurveyMetadataModel;

class SurveysWebViewClient extends WebViewClient {
    final SurveysActivity activity;

    SurveysWebViewClient(SurveysActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        if(ConnectionUtils.isOnline(activity.getApplicationContext())) {
            view.loadUrl(url);
        } else {
            activity.webView.setVisibility(View.VISIBLE);
            activity.progressView.setVisibility(View.GONE);
            view.loadUrl("file:///android_asset/html/" + "error_no_connection.html");
        }
        // Returning true tells the WebView that this client handled the URL, so the view does not
        // load it again by itself.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // onPageStarted hides the page and shows the progress view, and onPageFinished and
        // onReceivedError reverse this.
        activity.webView.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        if(url.matches("^https?://[A-Za-z./]*/[0-9]+/[0-9]+$")) {
            // survey page: hand a fresh salt to the page script
            SecureRandom rand = new SecureRandom();
            long salt_value = Math.abs(rand.nextLong());
            // The remainder keeps the value below 10,000,000,000, so it has at most ten decimal
            // digits before createSalt turns it into the salt string.
            salt_value %= 10000000000l;
            String salt = activity.createSalt(salt_value);
            view.loadUrl("javascript:setSalt('" + salt + "');");
        } else if(url.matches("^https?://[A-Za-z./]*/[0-9]+/[0-9]+/done$")) {
            // finished survey: its id is the second to last path segment
            String[] splitUrl = url.split("/");
            if(splitUrl != null && splitUrl.length > 0) {
                try {
                    // For example, ".../5/12/done" splits into [..., "5", "12", "done"], so index
                    // length minus 2 gives survey id 12.
                    int surveyId = Integer.parseInt(splitUrl[splitUrl.length - 2]);
                    SurveysClient.markSurveyCompleted(activity.getApplicationContext(), activity.getSession().getCongressId(), surveyId);
                } catch (NumberFormatException e) {
                    // A non-numeric id skips the marking and also returns before
                    // super.onPageFinished is called.
                    return;
                }
            }
        } else if(url.matches("^https?://[A-Za-z./]*/[0-9]+$")) {
            // survey list: hide the surveys that were already completed
            ArrayList<SurveyMetadataModel> surveys = SurveysClient.getCompletedSurveys(activity.getApplicationContext(), activity.getSession().getCongressId());
            if(surveys != null && surveys.size() > 0) {
                for(SurveyMetadataModel s : surveys) {
                    // One hide call is issued for each completed survey, with its id passed as a
                    // quoted string.
                    view.loadUrl("javascript:hide('" + s.getId() + "');");
                }
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The progress view is hidden here, so a failed load does not leave the screen showing
        // only progress.
        activity.progressView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        // This callback also fires for failed subresources, which must not stop the page.
        if (request.isForMainFrame()) view.stopLoading();
        super.onReceivedError(view, request, error);
    }
}
