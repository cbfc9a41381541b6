/*
 * Loads one stand from the congress database in three queries. The first reads the stand row with
 * its logo, banner and contact joined in. The second gets its information entries through the
 * stand_info and info tables. The third gets its persons through the person and stand_person
 * tables. The results are written straight into the private fields and read back through the
 * getters.
 */
package app.core.base.stand.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sponsor.ContactInfo;
import app.sponsor.Information;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand of the exhibition with its information, persons, contact, logo and banner. The lists
 * are null rather than empty when the stand has none.
 */
public class Stand {

	private String name;
	private String description;
	private List<Information> information;
	private List<StandPerson> persons;
	private ContactInfo contactInfo;
	private String logo;
	private String banner;

	/**
	 * @return the stand, or null when no stand has that id
	 */
	public static Stand load(int standId, Context context, SQLiteDatabase db) {
		String[] args = new String[] { String.valueOf(standId) };
		Cursor c = db.rawQuery("select s.name, s.description, logo.image_location, banner.image_location, ci.id, "
				+ "ci.name, ci.familyname, ci.email, ci.phone, ci.link from stand s "
				+ "left outer join image_data logo on (s.logo_id = logo.id) "
				+ "left outer join image_data banner on (s.banner_id = banner.id) "
				+ "left outer join contactinfo ci on (s.contactinfo_id = ci.id) where s.id = ?", args);
		// The first cursor is closed before the early return so it doesn't stay open when the id
		// is unknown.
		if (!c.moveToFirst()) {
			c.close();
			return null;
		}
		Stand stand = new Stand();
		stand.name = c.getString(0);
		stand.description = c.getString(1);
		stand.logo = c.getString(2);
		stand.banner = c.getString(3);
		// Column 4 is the contact id from a left join; when it is null no contact row exists, and
		// contactInfo stays null.
		if (!c.isNull(4))
			stand.contactInfo = new ContactInfo(c.getString(5), c.getString(6), c.getString(7), c.getString(8),
					c.getString(9));
		c.close();

		// The cursor variable is reused for each query, so each cursor is closed before the next
		// one is assigned.
		c = db.rawQuery("select inf.name, inf.description, inf.link from information inf "
				+ "join info i on (inf.id = i.information_id) "
				+ "where i.id in (select info_id from stand_info where stand_id = ?)", args);
		while (c.moveToNext()) {
			if (stand.information == null)
				stand.information = new ArrayList<Information>();
			stand.information.add(new Information(c.getString(0), c.getString(1), c.getString(2)));
		}
		c.close();

		// Each person's names come from the contactinfo row of a person linked to the stand; no
		// order is set, so the rows come back in whatever order SQLite returns them.
		c = db.rawQuery("select ci.name, ci.familyname from contactinfo ci join person p on (ci.id = p.contactinfo_id) "
				+ "join stand_person sp on (sp.person_id = p.id) where sp.stand_id = ?", args);
		while (c.moveToNext()) {
			if (stand.persons == null)
				stand.persons = new ArrayList<StandPerson>();
			stand.persons.add(new StandPerson(c.getString(0), c.getString(1)));
		}
		c.close();
		return stand;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public List<Information> getInformation() {
		return information;
	}

	public List<StandPerson> getPersons() {
		return persons;
	}

	public ContactInfo getContactInfo() {
		return contactInfo;
	}

	public String getLogo() {
		return logo;
	}

	public String getBanner() {
		return banner;
	}
}
