package app.common.lib.utils;

import android.util.Log;

/**
 * The app's log: error, debug and plain messages, each under a tag.
 */
public class AppLogger {

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void log(String tag, String message) {
		Log.i(tag, message);
	}
}
