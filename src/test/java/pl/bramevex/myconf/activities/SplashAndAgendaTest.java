/*
 * Covers SplashScreenView's timed progress and logo swap, a variant with hidden branding, and
 * AgendaSherlockFragmentActivity's refresh and update question, which download iias2019.db from
 * the local server. Splash timing is advanced with idleFor on the main looper, and downloads are
 * awaited by polling. serveAgenda builds a database named "served" through Fixtures and copies its
 * file into the server folder. localSessionName reads session 1 back from the app's own iias2019
 * database as JSON.
 */
package pl.bramevex.myconf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import app.agenda.data.AgendaQueries;
import app.common.lib.database.DatabaseConnection;
import app.testing.Fixtures;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pl.bramevex.iias2019.R;

@RunWith(RobolectricTestRunner.class)
public class SplashAndAgendaTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final Context app = RuntimeEnvironment.getApplication();

    /** A splash screen of a congress that hides its branding. */
    public static class HiddenBrandingSplash extends SplashScreenView {
        @Override
        public Context getApplicationContext() {
            // Only R.bool.branding_hidden is forced to true; every other boolean id falls through
            // to the real resources.
            final Resources base = super.getApplicationContext().getResources();
            final Resources hidden = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public boolean getBoolean(int id) {
                    return id == R.bool.branding_hidden || super.getBoolean(id);
                }
            };
            // Only code that reaches resources through getApplicationContext sees the override;
            // the activity's own getResources is untouched.
            return new ContextWrapper(super.getApplicationContext()) {
                @Override
                public Resources getResources() {
                    return hidden;
                }
            };
        }
    }

    static int logoResource(SplashScreenView splash) {
        // This is the drawable resource id that Robolectric recorded when the logo was created.
        return shadowOf(splash.logoView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashSwapsTheLogoAtFortyThenOpensTheAgenda() {
        SplashScreenView splash = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        // At 900 ms the progress is 30 and the first logo shows. By 1900 ms the second logo has
        // replaced it, and by 2900 ms the progress is 100, the splash finishes and the agenda
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS);
        assertEquals(30, splash.progressBar.getProgress());
        assertEquals(R.drawable.logo, logoResource(splash));
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.pcss_new_white_logo, logoResource(splash));
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(100, splash.progressBar.getProgress());
        assertTrue(splash.isFinishing());
        assertEquals(AgendaSherlockFragmentActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SplashScreenView hidden = Robolectric.buildActivity(HiddenBrandingSplash.class).setup().get();
        // With branding hidden, the first logo is still shown after 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.logo, logoResource(hidden));
    }

    /** Serves a congress database with one session named as given, and returns the server. */
    HttpServer serveAgenda(String sessionName) throws Exception {
        // Closing lets the file be copied whole.
        Fixtures.database("served", "insert into tsession (id, name) values (1, '" + sessionName + "')").close();
        File served = new File(folder.getRoot(), "congress/iias2019.db");
        served.getParentFile().mkdirs();
        // The file lands at the path the server gives for the congress database.
        Files.copy(app.getDatabasePath("served").toPath(), served.toPath());
        return Fixtures.server(folder.getRoot());
    }

    /** The name of session 1 in the app's congress database. */
    String localSessionName() {
        // Each call opens its own connection and closes it in finally, so the app's later
        // downloads don't meet a handle left open.
        DatabaseConnection connection = DatabaseConnection.open(app, "iias2019");
        try {
            // The session row has only an id and a name, so the JSON holds only the name.
            return Fixtures.json(AgendaQueries.getSessionDetail(app, 1, connection.getDatabase()));
        } finally {
            connection.close();
        }
    }

    @Test
    public void refreshDownloadsTheAgendaAndOfflineShowsNoConnection() throws Exception {
        HttpServer server = serveAgenda("Fresh");
        try {
            AgendaSherlockFragmentActivity agenda = Robolectric.buildActivity(AgendaSherlockFragmentActivity.class).setup().get();
            shadowOf(agenda).clickMenuItem(R.id.refresh);
            // No iias2019 database exists before the refresh, so the file appearing marks the end
            // of the download.
            Fixtures.await(app.getDatabasePath("iias2019")::exists);
            assertEquals("{\"name\":\"Fresh\"}", localSessionName());

            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Offline, refresh only shows the no-connection toast.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            shadowOf(agenda).clickMenuItem(R.id.refresh);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void updateQuestionNegativeKeepsTheAgendaPositiveDownloads() throws Exception {
        // A local database with session "Old" makes the agenda open with the update question
        // dialog.
        Fixtures.database("iias2019", "insert into tsession (id, name) values (1, 'Old')").close();
        HttpServer server = serveAgenda("New");
        try {
            Robolectric.buildActivity(AgendaSherlockFragmentActivity.class).setup();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Idling and then sleeping give a download time to run if negative had started one;
            // "Old" must remain.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(300);
            assertEquals("{\"name\":\"Old\"}", localSessionName());

            Robolectric.buildActivity(AgendaSherlockFragmentActivity.class).setup();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Positive starts the download, and polling waits until the name is no longer "Old".
            shadowOf(Looper.getMainLooper()).idle();
            Fixtures.await(() -> !localSessionName().contains("Old"));
            assertEquals("{\"name\":\"New\"}", localSessionName());
        } finally {
            server.stop(0);
        }
    }
}
