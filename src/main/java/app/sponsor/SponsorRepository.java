/*
 * Static queries that read sponsor data from an Android SQLite database and turn cursor rows into
 * the model objects of this package. getConferences and getExhibitions list a congress's
 * conferences or exhibitions, then run a per-row sponsor query keyed by the cedescription id. They
 * keep only entries that have sponsors. getInstitution and getSponsoringInstitutions supply the
 * institution details the sponsor ids point to. Every method closes each cursor it opens before
 * returning. Several methods return null instead of an empty collection when their first query
 * finds no rows.
 */
package app.sponsor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Hashtable;

import app.common.lib.utils.AppLogger;

public class SponsorRepository {

	/**
	 * Returns the sponsors attached to one cedescription, or null when there are none; each
	 * Sponsor carries the institution id and the sponsor type description.
	 */
	static private ArrayList<Sponsor> getConferenceSponsors(Context act, int cedescription_id, SQLiteDatabase db) {
		ArrayList<Sponsor> sponsors = new ArrayList<Sponsor>();
		// Left joins keep sponsor rows that lack a type or institution. Sorting is by
		// sortorder_id, then by institution name ignoring case, so "Alpha" comes before "beta"
		// when both share a sort order.
		final String SQL = "select s.institution_id, st.description from sponsor s "
				+ "left outer join sponsortype st on (s.sponsortype_id = st.id) "
				+ "left outer join institution i on (s.institution_id = i.id) "
				+ "where s.cedescription_id = ? "
				+ "order by s.sortorder_id, i.name COLLATE NOCASE";
		String args[] = new String[1];
		args[0] = String.valueOf(cedescription_id);

		long t0 = System.currentTimeMillis();
		AppLogger.log("SponsorsActivityProvider", "QUERY = " + SQL);
		Cursor cursor = db.rawQuery(SQL, args);
		// Covers only the rawQuery call, measured before any row is read.
		long t1 = System.currentTimeMillis() - t0;
		// Null, not an empty list, signals no sponsors; callers test for both.
		if (cursor.getCount() == 0) {
			cursor.close();
			return null;
		}
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			// Reads every row once; the break stops at the last row even if isAfterLast were not
			// yet true.
			while(!cursor.isAfterLast()) {
				Sponsor spon = new Sponsor(cursor.getInt(0), cursor.getString(1));
				sponsors.add(spon);
				if (!cursor.moveToNext()) break;
			}
		}
		AppLogger.log("SponsorsActivityProvider", "Got " + sponsors.size() + " sponsors of cedescription_id " + cedescription_id);
		AppLogger.log("SponsorsActivityProvider", "TIME, getConferenceSponsors = " + t1 + "ms");
		cursor.close();
		return sponsors;
	}

	/**
	 * Runs the same query and row mapping as getConferenceSponsors for an exhibition's
	 * cedescription id, returning null when it finds no rows.
	 */
	static private ArrayList<Sponsor> getExhibitionSponsors(Context act, int cedescription_id, SQLiteDatabase db) {
		ArrayList<Sponsor> sponsors = new ArrayList<Sponsor>();
		final String SQL = "select s.institution_id, st.description from sponsor s "
				+ "left outer join sponsortype st on (s.sponsortype_id = st.id) "
				+ "left outer join institution i on (s.institution_id = i.id) "
				+ "where s.cedescription_id = ? "
				+ "order by s.sortorder_id, i.name COLLATE NOCASE";
		String args[] = new String[1];
		args[0] = String.valueOf(cedescription_id);

		long t0 = System.currentTimeMillis();
		AppLogger.log("SponsorsActivityProvider", "QUERY = " + SQL);
		Cursor cursor = db.rawQuery(SQL, args);
		long t1 = System.currentTimeMillis() - t0;
		if (cursor.getCount() == 0) {
			cursor.close();
			return null;
		}
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				Sponsor spon = new Sponsor(cursor.getInt(0), cursor.getString(1));
				sponsors.add(spon);
				if (!cursor.moveToNext()) break;
			}
		}
		AppLogger.log("SponsorsActivityProvider", "Got " + sponsors.size() + " sponsors of conference_id " + cedescription_id);
		AppLogger.log("SponsorsActivityProvider", "TIME, getConferenceSponsors = " + t1 + "ms");
		cursor.close();
		return sponsors;
	}

	/**
	 * Returns the congress's conferences that have at least one sponsor. It returns null when the
	 * congress has no conference rows, but an empty list when it has conferences and none are
	 * sponsored. For example, three conferences with one sponsored yield a list of one.
	 */
	static public ArrayList<Conference> getConferences(Context act, int congress_id, SQLiteDatabase db) {
		ArrayList<Conference> conferences = new ArrayList<Conference>();
		// Column 0 is the cedescription id, used for the sponsor lookup. Column 1 is the
		// conference id, stored in the Conference. Column 2 is the shared display name.
		String conference_SQL = "select ce.id, c.id, ce.name from conference c join cedescription ce on (c.cedescription_id = ce.id) where c.congress_id = ?";
		String args[] = new String[1];
		args[0] = String.valueOf(congress_id);

		AppLogger.log("SponsorsActivityProvider", "QUERY = " + conference_SQL);
		Cursor cursor = db.rawQuery(conference_SQL, args);

		if (cursor.getCount() == 0) {
			cursor.close();
			return null;
		}
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				// Runs one nested query per conference row while the outer cursor stays open.
				ArrayList<Sponsor> sponsors = getConferenceSponsors(act, cursor.getInt(0), db);
				if (sponsors != null && sponsors.size() > 0) {
					Conference c = new Conference(cursor.getInt(1), cursor.getString(2), sponsors);
					conferences.add(c);
				}
				if (!cursor.moveToNext()) break;
			}
		}
		AppLogger.log("SponsorsActivityProvider", "Got " + conferences.size() + " conferences of congress_id " + congress_id);
		cursor.close();
		return conferences;
	}


	/**
	 * Maps the id of every institution in the table to its name and logo location, regardless of
	 * whether it sponsors anything. It returns null when the table is empty. The left join keeps
	 * institutions that have no logo.
	 */
	static public Hashtable<Integer, InstitutionSummary> getSponsoringInstitutions(Context act, SQLiteDatabase db) {
		Hashtable<Integer, InstitutionSummary> summaries = new Hashtable<Integer, InstitutionSummary>();
		final String SQL = "SELECT  inst.id,  inst.name, image_location FROM institution inst "
				+" LEFT OUTER JOIN image_data img on (inst.logo_id = img.id)";

		AppLogger.log("SponsorsActivityProvider", "QUERY = " + SQL);
		Cursor cursor = db.rawQuery(SQL, null);

		if (cursor.getCount() == 0) {
			cursor.close();
			return null;
		}
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				InstitutionSummary summary = new InstitutionSummary(cursor.getString(1),cursor.getString(2));
				// A later row with the same id would replace the earlier entry.
				summaries.put(cursor.getInt(0), summary);

				AppLogger.log("SponsorsActivityProvider", String.valueOf(cursor.getInt(0)));
				AppLogger.log("SponsorsActivityProvider", String.valueOf(cursor.getString(1)));
				AppLogger.log("SponsorsActivityProvider", String.valueOf(cursor.getString(2)));

				if (!cursor.moveToNext()) break;
			}
		}
		AppLogger.log("SponsorsActivityProvider", "Got " + summaries.size() + " sponsoring institutions");
		cursor.close();
		return summaries;
	}

	/**
	 * Exhibition counterpart of getConferences: same null-versus-empty rule and same filtering of
	 * entries without sponsors.
	 */
	static public ArrayList<Exhibition> getExhibitions(Context act, int congress_id, SQLiteDatabase db) {
		ArrayList<Exhibition> exhibitions = new ArrayList<Exhibition>();
		// Column order matches the conference query: cedescription id, exhibition id, name.
		String exhibition_SQL = "select ce.id, e.id, ce.name from exhibition e join cedescription ce on (e.cedescription_id = ce.id) where e.congress_id = ?";
		String args[] = new String[1];
		args[0] = String.valueOf(congress_id);

		AppLogger.log("SponsorsActivityProvider", "QUERY = " + exhibition_SQL);
		Cursor cursor = db.rawQuery(exhibition_SQL, args);

		if (cursor.getCount() == 0) {
			cursor.close();
			return null;
		}
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				ArrayList<Sponsor> sponsors = getExhibitionSponsors(act, cursor.getInt(0), db);
				if (sponsors != null && sponsors.size() > 0) {
					Exhibition e = new Exhibition(cursor.getInt(1), cursor.getString(2), sponsors);
					exhibitions.add(e);
				}
				if (!cursor.moveToNext()) break;
			}
		}
		AppLogger.log("SponsorsActivityProvider", "Got " + exhibitions.size() + " exhibitions of congress_id " + congress_id);
		cursor.close();
		return exhibitions;
	}

	/**
	 * Loads one institution in two steps: its information list first, then its main row with logo
	 * and contact. It returns null when the institution id has no row, even if information rows
	 * were found.
	 */
	static public Institution getInstitution(int inst_id, Context act, SQLiteDatabase db) {
		Institution inst = null;
		ArrayList<Information> information = new ArrayList<Information>();

		// Information rows are reached through info and institution_info, and args holds the
		// institution id for both queries.
		String info_SQL = "SELECT inf.name, inf.description, inf.link from information inf join info i on (inf.id = i.information_id) where i.id in (select info_id from institution_info where institution_id = ?)";
		String args[] = new String[1];
		args[0] = String.valueOf(inst_id);
		AppLogger.log("getInstitution", "QUERY 1 = " + info_SQL);
		Cursor cursor = db.rawQuery(info_SQL, args);
		// The list becomes null here and is handed to the Institution unchanged.
		if (cursor.getCount() == 0) {
			information = null;
		}
		else {
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				Information info = new Information(cursor.getString(0), cursor.getString(1), cursor.getString(2));
				information.add(info);
				if (!cursor.moveToNext()) break;
			}
		}
		cursor.close();

		// Column 9, the contact id, is read only to test whether the contact join matched; columns
		// 4 to 8 fill the ContactInfo.
		String inst_SQL = "select im.image_location, i.longname, i.description, i.link, c.name, c.familyname, c.email, c.phone, c.link, c.id from institution i" +
				" left outer join image_data im on (i.logo_id  = im.id)" +
				" left outer join contactinfo c on (i.contactinfo_id = c.id)" +
				" where i.id = ?";
		AppLogger.log("getInstitution", "QUERY 2 = " + inst_SQL);
		cursor = db.rawQuery(inst_SQL, args);
		if (cursor.getCount() == 0) {
			cursor.close();
			return null;
		}
		else {
			cursor.moveToFirst();
			ContactInfo c = null;
			// a contact exists only when the joined contactinfo id is not null
			if (!cursor.isNull(9))
				c = new ContactInfo(cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
			inst = new Institution(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), information, c);
		}
		cursor.close();

		return inst;
	}

	/**
	 * True when any sponsor row belongs to a cedescription used by one of the congress's
	 * conferences or exhibitions. An unknown congress id gives no rows and so false.
	 */
	static public boolean hasSponsors(Context act, int congress_id, SQLiteDatabase db) {
		Boolean has = false;
		// The union merges conference and exhibition cedescription ids, so a sponsor of either
		// kind counts.
		final String SQL = "select s.institution_id from congress c, sponsor s where c.id = ? "
				+ "and s.cedescription_id in (select cedescription_id from conference where congress_id = c.id "
				+ "union select cedescription_id from exhibition where congress_id = c.id)";
		String args[] = new String[1];
		args[0] = String.valueOf(congress_id);

		AppLogger.log("SponsorsActivityProvider", "QUERY = " + SQL);
		Cursor cursor = db.rawQuery(SQL, args);
		if (cursor.getCount() > 0) has = true;
		AppLogger.log("SponsorsActivityProvider", "Got partners " + has.toString());
		cursor.close();
		return has;
	}

	/**
	 * Returns a Sponsor whose id is the sponsor type id, not the institution id, or null when the
	 * institution has no sponsor row.
	 */
	static public Sponsor getSponsorType(int institution_id, Context act, SQLiteDatabase db) {
		Sponsor spon = null;
		final String SQL = "SELECT st.id, st.description from sponsortype st join sponsor s on (st.id = s.sponsortype_id) where s.institution_id = ?";
		String args[] = new String[1];
		args[0] = String.valueOf(institution_id);

		AppLogger.log("getSponsorType", "QUERY 1 = " + SQL);
		Cursor cursor = db.rawQuery(SQL, args);
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			// keeps the last matching row
			while(!cursor.isAfterLast()) {
				spon = new Sponsor(cursor.getInt(0), cursor.getString(1));
				if (!cursor.moveToNext()) break;
			}
		}
		cursor.close();
		return spon;
	}

}
