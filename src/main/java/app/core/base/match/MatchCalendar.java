package app.core.base.match;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/**
 * A calendar of the device that match meetings can be written into.
 */
public class MatchCalendar {

	private String id;
	private String name;

	public MatchCalendar(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	/** The name, as the calendar spinner shows it. */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * @return the device's calendars, or null when none can be read
	 */
	public static List<MatchCalendar> load(Context context) {
		List<MatchCalendar> calendars = new ArrayList<MatchCalendar>();
		try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
				new String[] { CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME },
				null, null, null)) {
			while (c != null && c.moveToNext())
				calendars.add(new MatchCalendar(c.getString(0), c.getString(1)));
		} catch (SecurityException e) {
			return null;
		}
		return calendars.isEmpty() ? null : calendars;
	}
}
