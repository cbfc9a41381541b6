/*
 * Runs in the background and returns true only when the meetings were fetched and saved. The
 * address is built from the match server URL, the congress login and the account id stored in the
 * congress's match preferences. The answer is saved through MatchDataManager, and then the sync
 * time is recorded. Meetings go into the calendar only when the sync flag is true and a calendar
 * id is stored.
 */
package app.core.base.match;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.CalendarContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.lib.congress.access.CongressAccessor;
import app.core.base.settings.store.PreferencesStore;
import app.core.base.util.network.ConnectionUtils;

import java.io.IOException;
import java.util.TimeZone;

import pl.bramevex.iias2019.R;

/**
 * Fetches the meetings of the stored match-making account from the match server, keeps them,
 * records the sync time and, when sync is on, writes them into the chosen calendar.
 * The server answers a JSON array of meetings: {"title", "start", "end"}, times in milliseconds.
 */
public class MatchSyncTask extends AsyncTask<Void, Void, Boolean> {

	private final CongressAccessor session;
	private final int congressId;
	private final Context context;

	public MatchSyncTask(CongressAccessor session, int congressId, Context context) {
		this.session = session;
		this.congressId = congressId;
		this.context = context;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		SharedPreferences settings = PreferencesStore.getMatchPreferences(context, congressId);
		String account = settings.getString("user_id", null);
		// With no stored account there is nothing to fetch, so the task reports failure.
		if (account == null)
			return false;
		String meetings = ConnectionUtils.fetch(context.getString(R.string.match_server_url)
				+ session.getSettings().getLogin() + "/" + account);
		// A null answer counts as a failed sync, and the previously saved meetings stay as they
		// were.
		if (meetings == null)
			return false;
		try {
			MatchDataManager.getInstance().saveData(context, congressId, meetings);
			// The sync time is set before the calendar step. If that step then throws a JSON or
			// calendar error, the new meetings stay saved and this time stays set, even though the
			// task returns false.
			PreferencesStore.setMatchLastSync(context, congressId, System.currentTimeMillis());
			String calendarId = settings.getString("user_cal_id", null);
			if (settings.getBoolean("sync", false) && calendarId != null)
				writeToCalendar(new JSONArray(meetings), calendarId);
			return true;
		} catch (IOException | JSONException | SecurityException e) {
			return false;
		}
	}

	private void writeToCalendar(JSONArray meetings, String calendarId) throws JSONException {
		// Each sync inserts every meeting as a new calendar row; no earlier rows are looked up or
		// removed here.
		for (int i = 0; i < meetings.length(); i++) {
			JSONObject meeting = meetings.getJSONObject(i);
			ContentValues values = new ContentValues();
			values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
			values.put(CalendarContract.Events.TITLE, meeting.getString("title"));
			values.put(CalendarContract.Events.DTSTART, meeting.getLong("start"));
			values.put(CalendarContract.Events.DTEND, meeting.getLong("end"));
			values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
			context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
		}
	}
}
