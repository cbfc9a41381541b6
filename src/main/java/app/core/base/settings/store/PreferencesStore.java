/*
 * Builds the actual congress from fixed resource values and keeps per-congress settings in private
 * shared preferences. The statistics flags share one file, keyed by enabled_ plus the congress id.
 * Match settings get a separate file per congress, match_ plus the id, which holds user_id, sync,
 * user_cal_id and last_sync.
 */
package app.core.base.settings.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import pl.bramevex.iias2019.R;

/**
 * The app's settings: the actual congress from the app's resources, and per congress the usage
 * statistics choice and the match-making account.
 */
public class PreferencesStore {

	public static ActualCongress getActualCongress(Context context) {
		Resources resources = context.getResources();
		return new ActualCongress(resources.getInteger(R.integer.congress_id), resources.getString(R.string.congress_login),
				resources.getBoolean(R.bool.branding_hidden));
	}

	public static void setStatsEnabled(Context context, int congressId, boolean enabled) {
		context.getSharedPreferences("stats", Context.MODE_PRIVATE).edit()
				.putBoolean("enabled_" + congressId, enabled).apply();
	}

	public static SharedPreferences getMatchPreferences(Context context, int congressId) {
		return context.getSharedPreferences("match_" + congressId, Context.MODE_PRIVATE);
	}

	public static void saveMatchAccount(Context context, int congressId, String account, boolean sync, String calendarId) {
		// Putting a null calendar id removes that key, so MatchSyncTask then skips the calendar
		// step.
		getMatchPreferences(context, congressId).edit().putString("user_id", account).putBoolean("sync", sync)
				.putString("user_cal_id", calendarId).apply();
	}

	public static void clearMatchAccount(Context context, int congressId) {
		// Clearing removes every key in the file, including the last sync time, so MatchSyncTask
		// afterwards finds no account.
		getMatchPreferences(context, congressId).edit().clear().apply();
	}

	public static void setMatchLastSync(Context context, int congressId, long time) {
		getMatchPreferences(context, congressId).edit().putLong("last_sync", time).apply();
	}
}
