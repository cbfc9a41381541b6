/*
 * Runs B2MatchAccountDialog under Robolectric and checks four behaviours: account validation,
 * saving an account with a meeting sync from the local HTTP server that Fixtures.server starts,
 * clearing or scanning an account, and writing meetings into a calendar. The calendar writes go
 * through the Calendars provider registered under the calendar authority. Account state is read
 * back through the match preferences of congress 1, the same SharedPreferences the dialog writes
 * to. The server answers from the temporary folder, where MEETINGS sits at match/iias2019/123, so
 * the account typed in each sync test must be 123 to reach that file.
 */
package pl.bramevex.myconf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import com.sun.net.httpserver.HttpServer;

import app.core.base.settings.store.PreferencesStore;
import app.testing.Fixtures;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import pl.bramevex.iias2019.R;

@RunWith(RobolectricTestRunner.class)
public class B2MatchAccountDialogTest {

    /**
     * Gives a fresh folder for each test; it serves as the server's document root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds two meetings with start and end values. The sync test expects the kept file to equal
     * this string exactly, and the calendar test expects the same values in the inserted events.
     */
    static final String MEETINGS = "[{\"title\":\"Meet Ann\",\"start\":1561370400000,\"end\":1561372200000},"
            + "{\"title\":\"Meet Bob\",\"start\":1561374000000,\"end\":1561375800000}]";

    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds the preferences of congress 1, where the dialog keeps user_id and last_sync.
     */
    final SharedPreferences settings = PreferencesStore.getMatchPreferences(app, 1);

    /**
     * setup() drives the activity through creation to resumed. The flag goes in as the
     * "voting_mode" extra; with true, saving shows the can-vote toast.
     */
    static B2MatchAccountDialog open(boolean votingMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2MatchAccountDialog.class).putExtra("voting_mode", votingMode);
        return Robolectric.buildActivity(B2MatchAccountDialog.class, intent).setup().get();
    }

    @Test
    public void onlyAValidAccountCanBeSaved() {
        B2MatchAccountDialog dialog = open(false);
        // With a letter in the input, the save button stays disabled; the digits-only 123 enables
        // it.
        dialog.accountInput.setText("12a");
        assertFalse(dialog.saveButton.isEnabled());
        dialog.accountInput.setText("123");
        assertTrue(dialog.saveButton.isEnabled());
    }

    @Test
    public void savingANewAccountSyncsItsMeetingsAndTheSameAccountDoesNot() throws Exception {
        // The file must exist before the server starts answering, so it is written first.
        Fixtures.serve(folder.getRoot(), "match/iias2019/123", MEETINGS.getBytes("UTF-8"));
        // This is the file where the dialog keeps the downloaded meetings of congress 1.
        File kept = new File(app.getFilesDir(), "match_1.json");
        HttpServer server = Fixtures.server(folder.getRoot());
        try {
            B2MatchAccountDialog dialog = open(true);
            dialog.accountInput.setText("123");
            dialog.saveButton.performClick();
            assertEquals("123", settings.getString("user_id", null));
            assertEquals(app.getString(R.string.b2match_now_you_can_vote), ShadowToast.getTextOfLatestToast());
            // last_sync turns non-zero only once the background sync ends, so polling it marks
            // completion before the file is read.
            Fixtures.await(() -> settings.getLong("last_sync", 0) != 0);
            assertEquals(MEETINGS, new String(Files.readAllBytes(kept.toPath()), "UTF-8"));
            long lastSync = settings.getLong("last_sync", 0);
            assertTrue(lastSync > 0);

            // Opening again shows the stored 123 in the input. Saving that same account must not
            // start a second sync.
            dialog = open(false);
            assertEquals("123", dialog.accountInput.getText().toString());
            dialog.saveButton.performClick();
            // The pause leaves time for a sync to run if one had started; an unchanged last_sync
            // and a still-present file then show that none did.
            Thread.sleep(300);
            assertEquals(lastSync, settings.getLong("last_sync", 0));
            assertTrue(kept.exists());
        } finally {
            // stop(0) frees port 18765 at once, so the next test can start its own server.
            server.stop(0);
        }
    }

    @Test
    public void clearForgetsTheAccountAndAScanFillsTheInput() {
        // Stores account 123 for congress 1, so the dialog opens with an account to clear.
        PreferencesStore.saveMatchAccount(app, 1, "123", false, null);
        B2MatchAccountDialog dialog = open(false);
        // Clear removes user_id, shows the settings toast and finishes the dialog.
        dialog.findViewById(R.id.clear).performClick();
        assertNull(settings.getString("user_id", null));
        assertEquals(app.getString(R.string.b2match_settings_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isFinishing());

        dialog = open(false);
        dialog.findViewById(R.id.scan).performClick();
        // The scan button starts an activity for a result, and its intent carries the prompt text.
        Intent scan = shadowOf(dialog).getNextStartedActivityForResult().intent;
        assertEquals(app.getString(R.string.scan_a_code), scan.getStringExtra("PROMPT_MESSAGE"));
        // receiveResult delivers SCAN_RESULT 456 back to the dialog, which puts it in the input.
        // Being all digits, it enables save.
        shadowOf(dialog).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "456"));
        assertEquals("456", dialog.accountInput.getText().toString());
        assertTrue(dialog.saveButton.isEnabled());
    }

    /** Stands in for the device's calendar app: two calendars, and the events written into them. */
    public static class Calendars extends ContentProvider {
        /**
         * Holds every inserted event in order for the test to inspect.
         */
        final List<ContentValues> events = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The selection is ignored. Each row fills the caller's projection with an id then a
            // name, so the projection must have exactly two columns or MatrixCursor rejects the
            // row.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] { "1", "Home" });
            cursor.addRow(new Object[] { "2", "Work" });
            return cursor;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            events.add(values);
            return uri;
        }

        /**
         * onCreate returns true so the provider counts as started; the other operations do
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theCalendarsAreAskedForAndSavingWritesTheMeetingsIntoTheChosenOne() throws Exception {
        // Registering under CalendarContract.AUTHORITY routes the dialog's calendar queries and
        // inserts to this provider.
        Calendars calendarApp = Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        Fixtures.serve(folder.getRoot(), "match/iias2019/123", MEETINGS.getBytes("UTF-8"));
        HttpServer server = Fixtures.server(folder.getRoot());
        try {
            B2MatchAccountDialog dialog = open(false);
            // Opening the dialog asks for calendar read and write; until they are granted, the
            // spinner has no entries.
            PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
            assertEquals(Arrays.asList(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), Arrays.asList(request.requestedPermissions));
            assertEquals(0, dialog.calendarSpinner.getCount());
            // Permissions are granted on the shadow application first, then the result is
            // delivered with two zeros (PERMISSION_GRANTED), which loads the two calendars.
            shadowOf(dialog.getApplication()).grantPermissions(request.requestedPermissions);
            dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { 0, 0 });
            assertEquals("[Home, Work]", String.valueOf(dialog.calendars));
            assertEquals(2, dialog.calendarSpinner.getCount());

            dialog.accountInput.setText("123");
            dialog.syncCheckBox.setChecked(true);
            // Position 1 is the second row, Work, whose id is "2". That is the CALENDAR_ID
            // expected in every written event.
            dialog.calendarSpinner.setSelection(1);
            dialog.saveButton.performClick();
            // One insert is expected per meeting, two in all.
            Fixtures.await(() -> calendarApp.events.size() == 2);
            StringBuilder written = new StringBuilder();
            for (ContentValues event : calendarApp.events)
                written.append(event.get(Events.CALENDAR_ID)).append(' ').append(event.get(Events.TITLE)).append(' ')
                        .append(event.get(Events.DTSTART)).append('-').append(event.get(Events.DTEND)).append(';');
            // Each event carries the chosen calendar's id, the meeting title, and the start and
            // end values from MEETINGS unchanged.
            assertEquals("2 Meet Ann 1561370400000-1561372200000;2 Meet Bob 1561374000000-1561375800000;", written.toString());
        } finally {
            server.stop(0);
        }
    }
}
