/*
 * Opens or creates a congress's SQLite database through an SQLiteOpenHelper at version 1. When the
 * file is new, onCreate reads the congress.sql asset, splits it on semicolons and runs each
 * non-blank statement. Upgrades do nothing. The constructor already opens the database writable,
 * so open returns a ready connection and close releases it.
 */
package app.common.lib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * An open congress database, one SQLite file per congress named by its login. A new file gets
 * its tables from the schema in the app's assets, congress.sql.
 */
public class DatabaseConnection {

	private final SQLiteOpenHelper helper;
	private final SQLiteDatabase database;

	private DatabaseConnection(final Context context, String name) {
		helper = new SQLiteOpenHelper(context, name, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String statement : readSchema(context).split(";")) {
					if (statement.trim().length() > 0)
						db.execSQL(statement);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		database = helper.getWritableDatabase();
	}

	private static String readSchema(Context context) {
		try (InputStream in = context.getAssets().open("congress.sql");
			 Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			// The \A delimiter makes the whole stream a single token, so an empty asset yields an
			// empty string and creates no tables.
			return scanner.hasNext() ? scanner.next() : "";
		} catch (IOException e) {
			throw new IllegalStateException("congress.sql is missing from the assets", e);
		}
	}

	public static DatabaseConnection open(Context context, String name) {
		return new DatabaseConnection(context, name);
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void close() {
		helper.close();
	}
}
