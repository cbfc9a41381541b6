/*
 * Checks shared custom widgets, using a ChatAccountDialog as their context. Roboto text views must
 * load their font assets, and WebViewFormatted must turn plain addresses into links in justified
 * HTML, sending link clicks to another app, or to a toast when none handles them. FixedViewPager
 * must not intercept touches during a fake drag. Robolectric shadows expose the typeface, loaded
 * HTML, web client, started intents and toasts.
 */
package pl.bramevex.myconf.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.bramevex.iias2019.R;
import pl.bramevex.myconf.activities.ChatAccountDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit creates a new instance per test, so each test gets a freshly set up activity.
     */
    final Activity activity = Robolectric.buildActivity(ChatAccountDialog.class).setup().get();

    @Test
    public void robotoViewsGetTheirTypeface() {
        TextView message = (TextView) activity.findViewById(R.id.message);
        assertTrue(message instanceof RobotoTextView);
        // The shadow's family name holds the asset path the typeface was made from, so each check
        // pins the exact font file.
        assertEquals("font/Roboto-Medium.ttf", shadowOf(message.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("font/Roboto-Bold.ttf", shadowOf(new RobotoBoldTextView(activity).getTypeface()).getFontDescription().getFamilyName());
        assertEquals("font/Roboto-Light.ttf", shadowOf(new RobotoLightTextView(activity).getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void formattedTextLinksAddressesAndLinksGoToAnotherApp() {
        WebViewFormatted view = new WebViewFormatted(activity);
        assertTrue(view.setFormattedText("See http://a.org now"));
        String html = shadowOf(view).getLastLoadDataWithBaseURL().data;
        // The html argument is the failure message, showing the whole page when the link markup
        // differs.
        assertTrue(html, html.contains("See <a href=\"http://a.org\">http://a.org</a> now"));
        assertTrue(html.contains("text-align: justify"));

        ExternalLinkWebViewClient client = (ExternalLinkWebViewClient) shadowOf(view).getWebViewClient();
        // True means the WebView does not load the address itself; the client starts an
        // ACTION_VIEW intent for it instead.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://a.org"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://a.org"), started.getData());

        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so this second click reaches the client's failure path and
        // its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(view, "http://a.org");
        assertEquals(activity.getString(R.string.activity_not_found_exception_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagerNeverInterceptsDuringAFakeDrag() {
        FixedViewPager pager = new FixedViewPager(activity);
        long now = SystemClock.uptimeMillis();
        pager.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // True here also shows the DOWN event did not start a drag; the 200-pixel MOVE must still
        // not be intercepted while the fake drag runs.
        assertTrue(pager.beginFakeDrag());
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 0, 0);
        assertFalse(pager.onInterceptTouchEvent(move));
    }
}
