/*
 * Stores each congress's match meetings text as a UTF-8 file, match_ plus the congress id plus
 * .json, in the app's files folder. It works through one shared instance: saving overwrites the
 * file and clearing deletes it.
 */
package app.core.base.match;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the meetings of a congress's match-making account on the device.
 */
public class MatchDataManager {

	private static final MatchDataManager instance = new MatchDataManager();

	public static MatchDataManager getInstance() {
		return instance;
	}

	private File file(Context context, int congressId) {
		return new File(context.getFilesDir(), "match_" + congressId + ".json");
	}

	public void saveData(Context context, int congressId, String meetings) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file(context, congressId))) {
			out.write(meetings.getBytes("UTF-8"));
		}
	}

	public void clearData(Context context, int congressId) {
		file(context, congressId).delete();
	}
}
