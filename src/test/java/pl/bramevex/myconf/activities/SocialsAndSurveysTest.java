/*
 * Checks SocialsActivity and SurveysActivity. Each loads into its webView the address that the
 * local server returns at congress/socials/1 or congress/surveys/1, and shows a bundled
 * no-connection page when offline. The surveys screen's SurveysWebViewClient also runs JavaScript
 * calls as pages finish. loaded polls the last URL that the web view's shadow recorded.
 */
package pl.bramevex.myconf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import app.testing.Fixtures;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocialsAndSurveysTest {

    /**
     * This is the asset page that both screens load when there is no network.
     */
    static final String NO_CONNECTION = "file:///android_asset/html/error_no_connection.html";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The address that the web view loads once the screen's loader has answered. */
    static String loaded(WebView webView) throws InterruptedException {
        Fixtures.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void eachScreenLoadsTheAddressThatTheServerGives() throws Exception {
        // The socials body ends in a newline, but the expected address has none, so the answer is
        // trimmed before loading.
        Fixtures.serve(folder.getRoot(), "congress/socials/1", "http://localhost/socials\n".getBytes("UTF-8"));
        Fixtures.serve(folder.getRoot(), "congress/surveys/1", "http://localhost/surveys/1".getBytes("UTF-8"));
        HttpServer server = Fixtures.server(folder.getRoot());
        try {
            assertEquals("http://localhost/socials", loaded(Robolectric.buildActivity(SocialsActivity.class).setup().get().webView));
            assertEquals("http://localhost/surveys/1", loaded(Robolectric.buildActivity(SurveysActivity.class).setup().get().webView));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineEachScreenShowsTheNoConnectionPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(NO_CONNECTION, loaded(Robolectric.buildActivity(SocialsActivity.class).setup().get().webView));
        assertEquals(NO_CONNECTION, loaded(Robolectric.buildActivity(SurveysActivity.class).setup().get().webView));
    }

    @Test
    public void aDonePageMarksItsSurveyAndTheListHidesIt() {
        SurveysActivity activity = Robolectric.buildActivity(SurveysActivity.class).setup().get();
        WebView webView = activity.webView;
        // The client is taken from the web view's shadow so that onPageFinished can be called
        // directly, with no page loads.
        SurveysWebViewClient client = (SurveysWebViewClient) shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "http://localhost/surveys/1/5");
        // A survey page, survey 5 under list 1, triggers a setSalt call. The pattern checks only
        // its ten-digit shape.
        assertTrue(shadowOf(webView).getLastLoadedUrl().matches("javascript:setSalt\\('[0-9]{10}'\\);"));
        // After the done page of survey 5, a return to the list page makes the client call
        // hide('5').
        client.onPageFinished(webView, "http://localhost/surveys/1/5/done");
        client.onPageFinished(webView, "http://localhost/surveys/1");
        assertEquals("javascript:hide('5');", shadowOf(webView).getLastLoadedUrl());
    }
}
