/*
 * Reads one congress's details from its database in two queries. The first gets the congress row
 * with its logo and contact left-joined in. The second collects the congress's speakers in id
 * order.
 */
package app.common.lib.event.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sponsor.ContactInfo;

import java.util.ArrayList;

public class CongressQueries {

	/**
	 * @return the congress's details, or null when no congress has that id; the contact is null
	 * when none is linked and the speakers are null when there are none
	 */
	public static CongressDetails getCongressDetails(Context context, int congressId, SQLiteDatabase db) {
		String[] args = new String[] { String.valueOf(congressId) };
		Cursor c = db.rawQuery("select c.name, c.start_date, c.end_date, i.image_location, ci.id, ci.name, "
				+ "ci.familyname, ci.email, ci.phone, ci.link from congress c "
				+ "left outer join image_data i on (c.logo_id = i.id) "
				+ "left outer join contactinfo ci on (c.contactinfo_id = ci.id) where c.id = ?", args);
		// The cursor is closed before the early return so that it is not left open when no row
		// matches.
		if (!c.moveToFirst()) {
			c.close();
			return null;
		}
		ContactInfo contact = null;
		// Column 4 is the joined contact id; under the left join it is null when no contact is
		// linked, and then no ContactInfo is built.
		if (!c.isNull(4))
			contact = new ContactInfo(c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9));
		ArrayList<Speaker> speakers = null;
		Cursor s = db.rawQuery("select title, organization from speaker where congress_id = ? order by id", args);
		while (s.moveToNext()) {
			if (speakers == null)
				speakers = new ArrayList<Speaker>();
			speakers.add(new Speaker(s.getString(0), s.getString(1)));
		}
		s.close();
		// The main cursor stays open until here because its congress columns are read only after
		// the speaker query.
		CongressDetails details = new CongressDetails(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
				contact, speakers);
		c.close();
		return details;
	}
}
