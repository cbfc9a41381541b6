/*
 * Reads the agenda database using SELECT statements only and turns result rows into plain value
 * objects for the app's screens. Each public method takes a SQLiteDatabase owned by the caller and
 * binds its id as a string argument through rawQuery. It walks each cursor from the first row to
 * the last and closes it before returning. Most methods return null rather than an empty list when
 * their main query finds no row, so callers must check for null. getEventWithRoles calls
 * columnExists to choose between ordered and unordered person queries, and getCongressInfo fills
 * its contact list through getCongressContacts.
 */
package app.agenda.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sponsor.ContactInfo;
import app.congress.data.ConferenceIdItem;
import app.common.lib.utils.AppLogger;
import app.contact.data.Contact;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  this class contains only "SELECT" queries
 *
 */
public class AgendaQueries {

	/**
	 * Gets co-authors of the session
	 *
	 * @return a List of Contacts with all persons participated
	 */
	public static List<Contact> getSessionPersons(Context context, int sessionId, SQLiteDatabase db) {
		// Joins contactinfo to person to session_person, so each row is one person linked to the
		// session. There is no distinct, so a contact linked twice appears twice.
		String selectQuery = "select ci.id, ci.name, ci.familyname "
				+ "from contactinfo ci join person p on (ci.id = p.contactinfo_id) "
				+ "join session_person sp on (sp.person_id = p.id) " + "where sp.session_id = ?";
		String[] selectionArgs = new String[] { String.valueOf(sessionId)};
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery);
		Cursor c = db.rawQuery(selectQuery, selectionArgs);
		// No linked person gives null, not an empty list, and the cursor is closed on this path as
		// well.
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		List<Contact> sessionPersons = null;
		if (c.getCount() != 0) {
			sessionPersons = new ArrayList<Contact>();
			// This is the cursor walk used throughout the class. moveToFirst positions on the
			// first row, each pass reads the current row, and moveToNext returning false after the
			// last row ends the loop. Columns are read by position, so 0, 1 and 2 must match id,
			// name and familyname in the select list.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Contact contact = new Contact(c.getInt(0), c.getString(1), c.getString(2));
				sessionPersons.add(contact);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		return sessionPersons;
	}

	/**
	 * Gets all details of an event including speakers and other authors
	 *
	 * @return an EventInfo with speakers and authors, or null if the event is not found
	 */
	public static EventInfo getEventDetail(Context context, int eventId, SQLiteDatabase db) {
		// The nested IN subqueries go from event_person rows with role id 2, to their person ids,
		// to contactinfo rows. Because IN matches each contact once, a contact linked several
		// times is returned once, in no defined order.
		String selectQuery1 = "select name, familyname from contactinfo where id in "
				+ "( select contactinfo_id from person where id in "
				+ "(select ep.person_id from event_person ep where event_id = ? and personrole_id = 2 ))";
		// The same one-element argument array serves all three queries, since each binds only the
		// event id.
		String[] selectionArgs = new String[] { String.valueOf(eventId)};
		List<Contact> eventSpeakers = new ArrayList<Contact>();
		List<Contact> eventAuthors = new ArrayList<Contact>();
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery1);
		Cursor c = db.rawQuery(selectQuery1, selectionArgs);
		// With no matching contact, the list is replaced by null, so EventInfo receives null
		// rather than an empty list.
		if (c.getCount() == 0) {
            eventSpeakers = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// This uses the two-argument Contact because this query selects only name and
				// familyname, with no id.
				Contact contact = new Contact(c.getString(0), c.getString(1));
				eventSpeakers.add(contact);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		if (eventSpeakers != null)
			AppLogger.debug("AgendaActivityProvider", "Got " + eventSpeakers.size() + " authors of event " + eventId);
		else
			AppLogger.debug("AgendaActivityProvider", "eventSpeakers == null");

		// This has the same shape as the first query but takes rows with role id 1, which go into
		// eventAuthors.
		String selectQuery2 = "select name, familyname from contactinfo where id in "
				+ "( select contactinfo_id from person where id in "
				+ "(select ep.person_id from event_person ep where event_id = ? and personrole_id = 1 ))";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery2);
		c = db.rawQuery(selectQuery2, selectionArgs);
		if (c.getCount() == 0) {
			eventAuthors = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Contact contact = new Contact(c.getString(0), c.getString(1));
				eventAuthors.add(contact);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		if (eventAuthors != null)
			AppLogger.debug("AgendaActivityProvider", "Got " + eventAuthors.size() + " authors of event " + eventId);
		else
			AppLogger.debug("AgendaActivityProvider", "eventAuthors == null");

		// The event row is read last. If it is missing, the method returns null and drops the
		// people lists already collected. For example, an id that has event_person links but no
		// event row still gives null.
		String selectQuery3 = "select start_time, end_time, title, abstract "
				+ "from event where id = ?";
		AppLogger.debug("AgendaActivityProvider", "QUERY 3 = " + selectQuery3);
		c = db.rawQuery(selectQuery3, selectionArgs);
		if (c.getCount() == 0) {
			c.close();
			return null;
		} else {
			c.moveToFirst();
			EventInfo event = new EventInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), eventSpeakers,
					eventAuthors);
			c.close();
			return event;
		}
	}

	/**
	 * Gets detailed info about the event
	 *
	 * @return an EventInfo with title, abstract, speakers, authors, personroles etc.
	 */
	public static EventInfo getEventWithRoles(Context context, int eventId, SQLiteDatabase db) {
		String[] selectionArgs = new String[] { String.valueOf(eventId)};
		List<Contact> eventSpeakers = new ArrayList<Contact>();
		List<Contact> eventAuthors = new ArrayList<Contact>();
		List<PersonRole> eventOtherPersonroles = new ArrayList<PersonRole>();
		List<PersonRoleGroup> eventPersons = new ArrayList<PersonRoleGroup>();
		List<DocumentLink> eventDocumentLinks = new ArrayList<DocumentLink>();
		// This default query matches the one in getEventDetail but also selects the contact id for
		// the three-argument Contact.
		String selectQuery1 = "select id, name, familyname from contactinfo where id in "
				+ "( select contactinfo_id from person where id in "
				+ "(select ep.person_id from event_person ep where event_id = ? and personrole_id = 2 ))";
		// Detects whether event_person has a sort_index column. When it does, both speaker and
		// author queries are replaced by joins ordered by sort_index ascending. When it does not,
		// or the check throws, the unordered subquery forms are kept.
		boolean SORT_INDEX_IN_USE = AgendaQueries.columnExists(context, db, "event_person", "sort_index");
		// The ordered variant joins event_person directly so its sort_index can drive the order.
		// distinct folds rows that repeat the same id, name and familyname.
		if (SORT_INDEX_IN_USE)
			selectQuery1 = "select distinct ci.id, ci.name, ci.familyname from contactinfo ci "
					+ "join person p on (ci.id = p.contactinfo_id) join event_person epp on "
					+ "(epp.person_id = p.id) where event_id = ? and personrole_id = 2 order by epp.sort_index asc";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery1);
		Cursor c = db.rawQuery(selectQuery1, selectionArgs);
		if (c.getCount() == 0) {
			eventSpeakers = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Contact contact = new Contact(c.getInt(0), c.getString(1), c.getString(2));
				eventSpeakers.add(contact);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		if (eventSpeakers != null)
			AppLogger.debug("AgendaActivityProvider", "Got " + eventSpeakers.size() + " authors of event " + eventId);
		else
			AppLogger.debug("AgendaActivityProvider", "eventSpeakers == null");

		String selectQuery2 = "select id, name, familyname from contactinfo where id in "
				+ "( select contactinfo_id from person where id in "
				+ "(select ep.person_id from event_person ep where event_id = ? and personrole_id = 1 ))";
		// This is the same switch for role id 1, which keeps authors and speakers ordered the same
		// way.
		if (SORT_INDEX_IN_USE)
			selectQuery2 = "select distinct ci.id, ci.name, ci.familyname from contactinfo ci "
					+ "join person p on (ci.id = p.contactinfo_id) join event_person epp on (epp.person_id = p.id) "
					+ "where event_id = ? and personrole_id = 1 order by epp.sort_index asc";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery2);
		c = db.rawQuery(selectQuery2, selectionArgs);
		if (c.getCount() == 0) {
			eventAuthors = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Contact contact = new Contact(c.getInt(0), c.getString(1), c.getString(2));
				eventAuthors.add(contact);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		if (eventAuthors != null)
			AppLogger.debug("AgendaActivityProvider", "Got " + eventAuthors.size() + " authors of event " + eventId);
		else
			AppLogger.debug("AgendaActivityProvider", "eventAuthors == null");

		// Collects the distinct role ids above 2 used by this event's links, each with its
		// description from personrole. These roles decide which extra person groups are built
		// below.
		String selectQuery5 =

		"select distinct id, description from personrole pr where id in (select ep.personrole_id "
				+ "from event_person ep where event_id = ? and personrole_id > 2 )";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery5);
		c = db.rawQuery(selectQuery5, selectionArgs);
		// With no extra role, both the role list and the group list become null. The loop below is
		// then skipped, and EventInfo gets null groups.
		if (c.getCount() == 0) {
			eventOtherPersonroles = null;
			eventPersons = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				PersonRole otherPersonRole = new PersonRole(c.getInt(0), c.getString(1));
				eventOtherPersonroles.add(otherPersonRole);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		if (eventOtherPersonroles != null)
			AppLogger.debug("AgendaActivityProvider",
					"Got " + eventOtherPersonroles.size() + " other personroles of event " + eventId);
		else
			AppLogger.debug("AgendaActivityProvider", "eventOtherPersonroles == null");

		// Runs one query per extra role, binding the event id and the role id in the order of the
		// two ? marks. For example, roles 3 and 5 give two queries with arguments {eventId, "3"}
		// and {eventId, "5"}.
		if (eventOtherPersonroles != null) {
			for (int role = 0; role < eventOtherPersonroles.size(); role++) {
				String[] selectionArgs1 = new String[] { String.valueOf(eventId),
						String.valueOf(eventOtherPersonroles.get(role).getId())};
				List<Contact> eventPerson = new ArrayList<Contact>();
				String selectQuery6 = "select id, name, familyname from contactinfo where id in "
						+ "( select contactinfo_id from person where id in "
						+ "(select ep.person_id from event_person ep where event_id = ? and personrole_id = ? ))";
				AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery6);
				c = db.rawQuery(selectQuery6, selectionArgs1);
				// A role with no contact is not added to eventPersons at all. The null here only
				// affects the log line below.
				if (c.getCount() == 0) {
					eventPerson = null;
				} else {
					c.moveToFirst();
					while (!c.isAfterLast()) {
						Contact contact = new Contact(c.getInt(0), c.getString(1), c.getString(2));
						eventPerson.add(contact);
						if (!c.moveToNext())
							break;
					}
					// Each group carries the role id, its description and its contacts, in the
					// order the roles were returned by the role query.
					PersonRoleGroup personRoleGr = new PersonRoleGroup(eventOtherPersonroles.get(role).getId(),
							eventOtherPersonroles.get(role).getDescription(), eventPerson);
					eventPersons.add(personRoleGr);
				}
				c.close();
				if (eventPerson != null)
					AppLogger.debug("AgendaActivityProvider", "Got " + eventPerson.size() + " eventPersons of event " + eventId);
				else
					AppLogger.debug("AgendaActivityProvider", "eventPersons == null");
			}
		}
		c.close();

		// Document links are name and link pairs. The list becomes null when the event has none.
		String selectQuery7 = "select name, link from document where event_id = ? ";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery7);
		c = db.rawQuery(selectQuery7, selectionArgs);
		if (c.getCount() == 0) {
			eventDocumentLinks = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				DocumentLink documentLink = new DocumentLink(c.getString(0), c.getString(1));
				eventDocumentLinks.add(documentLink);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		if (eventDocumentLinks != null)
			AppLogger.debug("AgendaActivityProvider", "Got " + eventDocumentLinks.size() + " documents of event " + eventId);
		else
			AppLogger.debug("AgendaActivityProvider", "eventDocumentLinks == null");

		// This query adds session_id to the fields read by getEventDetail. It is stored on the
		// result as a string through setSessionId.
		String eventDetailQuery = "select start_time, end_time, title, abstract, session_id from event "
				+ "where id = ?";
		AppLogger.debug("AgendaActivityProvider", "QUERY 3 = " + eventDetailQuery);
		c = db.rawQuery(eventDetailQuery, selectionArgs);
		// As in getEventDetail, a missing event row discards everything gathered above and returns
		// null.
		if (c.getCount() == 0) {
			c.close();
			return null;
		} else {
			c.moveToFirst();
			EventInfo event = new EventInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
					eventSpeakers, eventAuthors, eventPersons, eventDocumentLinks);
			event.setSessionId(c.getString(4));
			c.close();
			return event;
		}
	}

	/**
	 * Gets all events of a session
	 *
	 * @return a list of SessionEvents
	 */
	public static ArrayList<SessionEvent> getSessionEvents(Context context, int sessionId, SQLiteDatabase db) {
		ArrayList<SessionEvent> events = new ArrayList<SessionEvent>();
		String[] selectionArgs = new String[] { String.valueOf(sessionId)};
		// Events come back ordered by sort_index ascending. The sort_index and rating columns are
		// read by position 4 and 5.
		String selectQuery1 = "select id, start_time, end_time, title, sort_index, rating from event where session_id = ? order by sort_index asc";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery1);
		Cursor c = db.rawQuery(selectQuery1, selectionArgs);
		// A session without events gives null, not an empty list.
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		if (c.getCount() != 0) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// Each SessionEvent starts with an empty list in its fifth argument; this method
				// adds nothing to it.
				SessionEvent event = new SessionEvent(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
						new ArrayList<>(), c.getInt(4), c.getFloat(5));
				events.add(event);
				if (!c.moveToNext())
					break;
			}
		}
		AppLogger.debug("AgendaActivityProvider", "Got " + events.size() + " events of session: " + sessionId);
		c.close();
		return events;
	}

	/**
	 * Gets all information about events of a contact with personrole id = 1
	 *
	 * @return a list of EventInfo
	 */
	public static ArrayList<EventInfo> getPresenterEvents(Context context, int contactId, SQLiteDatabase db) {
		ArrayList<EventInfo> events = new ArrayList<EventInfo>();
		String[] selectionArgs = new String[] { String.valueOf(contactId)};
		// distinct keeps one row per event when a contact holds role id 1 through several person
		// rows or links. Results are sorted by start_time as stored.
		String selectQuery1 = "select distinct e.id, e.start_time, e.end_time, e.title from event e "
				+ "join event_person ep on (e.id = ep.event_id) "
				+ "join person p on (p.id = ep.person_id) where "
				+ "ep.personrole_id = 1 and p.contactinfo_id = ? order by e.start_time";
		Cursor c = db.rawQuery(selectQuery1, selectionArgs);
		// With no matching event, the result is null. The second close after the if/else runs on a
		// cursor that is already closed.
		if (c.getCount() == 0) {
			c.close();
			events = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// The event id, read as a string, goes into the first constructor argument,
				// followed by start, end and title. The three remaining arguments are null.
				EventInfo event = new EventInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), null, null,
						null);
				events.add(event);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		return events;
	}

	/**
	 * Gets all information about events of a contact with personrole id = 4
	 *
	 * @return a list of EventInfo
	 */
	public static ArrayList<EventInfo> getRole4Events(Context context, int contactId, SQLiteDatabase db) {
		ArrayList<EventInfo> events = new ArrayList<EventInfo>();
		String[] selectionArgs = new String[] { String.valueOf(contactId)};
		// This is identical to getPresenterEvents except that it filters on role id 4.
		String selectQuery1 = "select distinct e.id, e.start_time, e.end_time, e.title from event e "
				+ "join event_person ep on (e.id = ep.event_id) "
				+ "join person p on (p.id = ep.person_id) where "
				+ "ep.personrole_id = 4 and p.contactinfo_id = ? order by e.start_time";
		Cursor c = db.rawQuery(selectQuery1, selectionArgs);
		if (c.getCount() == 0) {
			c.close();
			events = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				EventInfo event = new EventInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), null, null,
						null);
				events.add(event);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		return events;
	}

	/**
	 * Gets all information about events of a contact
	 *
	 * @return a list of EventInfo
	 */
	public static ArrayList<EventInfo> getEventsOfPerson(Context context, int contactId, SQLiteDatabase db) {
		ArrayList<EventInfo> events = new ArrayList<EventInfo>();
		String[] selectionArgs = new String[] { String.valueOf(contactId)};
		// This has no role filter, so every event the contact is linked to in any role is returned
		// once, sorted by start_time.
		String selectQuery1 = "select distinct e.id, e.start_time, e.end_time, e.title from event e "
				+ "join event_person ep on (e.id = ep.event_id) join person p on (p.id = ep.person_id) "
				+ "where p.contactinfo_id = ? order by e.start_time";
		Cursor c = db.rawQuery(selectQuery1, selectionArgs);
		if (c.getCount() == 0) {
			c.close();
			events = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				EventInfo event = new EventInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), null, null,
						null);
				events.add(event);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		return events;
	}

	/**
	 * Gets the sessions of a person
	 *
	 * @return a List of SessionSummary
	 */
	public static ArrayList<SessionSummary> getPersonSessions(Context context, int contactId, SQLiteDatabase db) {
		ArrayList<SessionSummary> sessions = new ArrayList<SessionSummary>();
		String[] selectionArgs = new String[] { String.valueOf(contactId)};
		// Sessions come from session_person links of any person row belonging to the contact,
		// sorted by name. Without distinct, each matching link row gives its own entry.
		String query1 = "select s.id, s.name from tsession s join session_person sp on (s.id = sp.session_id) "
				+ "join person p on (sp.person_id = p.id) where p.contactinfo_id = ? order by s.name";
		Cursor c = db.rawQuery(query1, selectionArgs);
		if (c.getCount() == 0) {
			c.close();
			sessions = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// Only the session id and name are filled; the other seven constructor arguments
				// are null.
				SessionSummary session = new SessionSummary(c.getInt(0), c.getString(1), null, null, null, null, null, null, null);
				sessions.add(session);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		return sessions;
	}

	/**
	 * Gets all information about events of a person with personrole id = 2
	 *
	 * @return a list of EventInfo
	 */
	public static ArrayList<EventInfo> getChairEvents(Context context, int contactId, SQLiteDatabase db) {
		ArrayList<EventInfo> events = new ArrayList<EventInfo>();
		String[] selectionArgs = new String[] { String.valueOf(contactId)};
		// This filters on role id 2, the same id that getEventWithRoles puts into its speaker
		// list.
		String selectQuery1 = "select distinct e.id, e.start_time, e.end_time, e.title from event e "
				+ "join event_person ep on (e.id = ep.event_id) join person p on (p.id = ep.person_id) "
				+ "where ep.personrole_id = 2 and p.contactinfo_id = ? order by e.start_time";
		Cursor c = db.rawQuery(selectQuery1, selectionArgs);
		if (c.getCount() == 0) {
			c.close();
			events = null;
		} else {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				EventInfo event = new EventInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), null, null,
						null);
				events.add(event);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		return events;
	}

	/**
	 * Gets information of a session
	 *
	 * @return a SessionDetail object
	 */
	public static SessionDetail getSessionDetail(Context context, int sessionId, SQLiteDatabase db) {
		String[] selectionArgs = new String[] { String.valueOf(sessionId)};
		// The left outer join chain runs from place to region to map to image_data. A session with
		// no place, region, map or image still returns a row, with null in those columns.
		// Positions 0 to 7 follow the select list.
		String selectQuery1 = "select s.name, s.abstract, s.description, i.image_location, r.coordinates, "
				+ "s.start_time, s.end_time, p.name from tsession s "
				+ "left outer join place p on (s.place_id = p.id) "
				+ "left outer join region r on (p.region_id = r.id) "
				+ "left outer join map m on (r.map_id = m.id) "
				+ "left outer join image_data i on (m.image_data_id = i.id) " + "where s.id = ? ";
		AppLogger.debug("AgendaActivityProvider", "QUERY = " + selectQuery1);
		Cursor c = db.rawQuery(selectQuery1, selectionArgs);
		// An unknown session id returns null.
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		c.moveToFirst();
		SessionDetail session = new SessionDetail(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
				c.getString(4), c.getString(5), c.getString(6), c.getString(7));
		c.close();
		return session;
	}

	/**
	 * Gets video links of an event
	 *
	 * @return a List of VideoLinks
	 */
	public static List<VideoLink> getEventVideos(Context context, int eventId, SQLiteDatabase db) {
		// The join has no ON clause, so the WHERE condition pairs videostream rows with their
		// event links. The effect is that of an inner join restricted to the event.
		String selectQuery = "select v.id, v.videolink from videostream v join event_videostream ev "
				+ "where v.id = ev.videostream_id and ev.event_id = ?";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery);
		Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(eventId)});
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		List<VideoLink> allVideos = null;
		if (c.getCount() != 0) {
			allVideos = new ArrayList<VideoLink>();
			c.moveToFirst();
			while (!c.isAfterLast()) {
				VideoLink videoLink = new VideoLink(c.getInt(0), c.getString(1));
				allVideos.add(videoLink);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		return allVideos;
	}

	/**
	 * Gets video links of a session
	 *
	 * @return a List of VideoLinks
	 */
	public static List<VideoLink> getSessionVideos(Context context, int sessionId, SQLiteDatabase db) {
		// This has the same shape as getEventVideos but goes through session_videostream links.
		String selectQuery = "select v.id, v.videolink from videostream v join session_videostream sv "
				+ "where v.id = sv.videostream_id and sv.session_id = ?";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery);
		Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(sessionId)});
		// With no video, the method returns null.
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		List<VideoLink> allVideos = null;
		if (c.getCount() != 0) {
			allVideos = new ArrayList<VideoLink>();
			c.moveToFirst();
			while (!c.isAfterLast()) {
				VideoLink videoLink = new VideoLink(c.getInt(0), c.getString(1));
				allVideos.add(videoLink);
				if (!c.moveToNext())
					break;
			}
		}
		c.close();
		return allVideos;
	}

	/**
	 * Gets information about contacts for a congress
	 *
	 * @return a List of ContactInfo
	 */
	private static ArrayList<ContactInfo> getCongressContacts(Context context, int conferenceId,
															  SQLiteDatabase db) {
		// Follows the conference's cedescription to its linked institutions and then to their
		// contactinfo rows. It is only called from getCongressInfo, which passes a null result
		// straight into CongressInfo.
		ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
		String[] selectionArgs = new String[] { String.valueOf(conferenceId)};
		String query = "select ci.name, ci.familyname, ci.email, ci.phone, ci.link "
				+ "from cedescription ce join cedescription_institution cei " + "on (ce.id = cei.cedescription_id) "
				+ "join institution i on (i.id = cei.institution_id) "
				+ "join contactinfo ci on (i.contactinfo_id = ci.id) "
				+ "where ce.id in (select cedescription_id from conference where id = ?)";
		AppLogger.debug("AgendaActivityProvider", "QUERY = " + query);
		Cursor c = db.rawQuery(query, selectionArgs);
		// With no institution contact, the method returns null, so the caller's CongressInfo holds
		// null contacts.
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		if (c.getCount() != 0) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				ContactInfo contact = new ContactInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
						c.getString(4));
				contacts.add(contact);
				if (!c.moveToNext())
					break;
			}
		}
		AppLogger.debug("AgendaActivityProvider", "Got " + contacts.size() + " contacts");
		c.close();
		return contacts;
	}

	/**
	 * Gets unique days, when the congress takes place
	 *
	 * @return a List of dates in ASC order (YSQL date format: "yyyy-mm-dd")
	 */
	public static ArrayList<String> getUniqueDays(Context context, int congressId, ArrayList<ConferenceIdItem> list,
												  SQLiteDatabase db) {
		ArrayList<String> dates = new ArrayList<String>();
		String[] selectionArgs = new String[] { String.valueOf(congressId)};
		String conferenceIds = "";
		// Builds a comma-separated id text from the conference list, with no separator after the
		// last id. For example, ids 3, 7 and 9 give "3, 7, 9".
		for (int i = 0; i < list.size(); i++) {
			conferenceIds += String.valueOf(list.get(i).getConferenceId());
			if (i != list.size() - 1)
				conferenceIds += ", ";
		}
		// date() drops the time part of start_time, and distinct with order by gives each day
		// once. Because the values are yyyy-mm-dd text, the ascending text order is also
		// chronological. Only sessions placed in the agenda of listed conferences that belong to
		// the congress count.
		String query = "select distinct date(s.start_time) as date from tsession s " + "join agenda a "
				+ "on (s.id = a.session_id) "
				+ "where conference_id in (select id from conference where congress_id = ? "
				+ "and id in (" + conferenceIds + ")) order by date asc ";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + query);
		Cursor c = db.rawQuery(query, selectionArgs);
		// No matching session gives null.
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		if (c.getCount() != 0) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				dates.add(c.getString(0));
				if (!c.moveToNext())
					break;
			}
		}
		AppLogger.debug("AgendaActivityProvider", "Got " + dates.size() + " unique days of congress " + congressId);
		c.close();
		return dates;
	}

	/**
	 * Gets conferences held during the date
	 *
	 * @param congressId id of parent congress
	 * @param date       the date in "yyyy-MM-dd" format
	 *
	 * @return a List of conferences held at the date
	 */
	public static ArrayList<ConferenceRef> getConferencesAtDate(Context context, int congressId, String date,
																ArrayList<ConferenceIdItem> list, SQLiteDatabase db) {
		ArrayList<ConferenceRef> confs = new ArrayList<ConferenceRef>();
		String[] selectionArgs = new String[] { String.valueOf(congressId)};
		String conferenceIds = "";
		// This builds the same comma-separated conference id list as in getUniqueDays.
		for (int i = 0; i < list.size(); i++) {
			conferenceIds += String.valueOf(list.get(i).getConferenceId());
			if (i != list.size() - 1)
				conferenceIds += ", ";
		}
		// Reads each listed conference of the congress together with its name. Because of the left
		// join, a conference without a cedescription row still appears, with a null name.
		String query = "select conf.id, ce.name from conference conf "
				+ "left outer join cedescription ce on (conf.cedescription_id = ce.id) "
				+ "where congress_id = ? and conf.id in ( " + conferenceIds + " )";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + query);
		Cursor c = db.rawQuery(query, selectionArgs);
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		// All three dates are parsed by this same formatter, so only the day part is compared.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		if (c.getCount() != 0) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// For each conference, this aggregate query returns one row holding the first and
				// last day covered by its agenda sessions.
				String query2 = "select date(min(s.start_time)), date(max(s.end_time)) from tsession s "
						+ "join agenda a " + "on (s.id = a.session_id) " + "where a.conference_id = ?";
				AppLogger.debug("AgendaActivityProvider", "QUERY 2 = " + query2);
				Cursor c2 = db.rawQuery(query2, new String[] { String.valueOf(c.getInt(0))});
				// With no session, min and max are null and parsing throws. The exception is
				// caught and printed, and that conference is left out.
				if (c2.getCount() != 0) {
					c2.moveToFirst();
					try {
						Date start = formatter.parse(c2.getString(0));
						Date end = formatter.parse(c2.getString(1));
						Date dateAtTime = formatter.parse(date);
						// The range is inclusive at both ends. For example, if a conference spans
						// days D1 to D3 and the asked day is D3, end.compareTo gives 0 and the
						// conference is included.
						if (start.compareTo(dateAtTime) <= 0 && end.compareTo(dateAtTime) >= 0) {
							ConferenceRef confRef = new ConferenceRef(c.getInt(0), c.getString(1));
							confs.add(confRef);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				c2.close();
				if (!c.moveToNext())
					break;
			}
		}
		AppLogger.debug("AgendaActivityProvider", "Got " + confs.size() + " conferences at " + date + " and congress: "
				+ congressId);
		c.close();
		return confs;
	}

	/**
	 * Gets sessions held during the date
	 *
	 * @param date         the date in "yyyy-MM-dd" format
	 * @param congressId   id of parent congress
	 *
	 * @return a List of sessions in ASC order
	 */
	public static ArrayList<SessionInfo> getSessionsAtDate(Context context, int conferenceId, String date,
														   int congressId, SQLiteDatabase db) {
		ArrayList<SessionInfo> sessions = new ArrayList<SessionInfo>();
		// the date is bound as a parameter instead of being written into the query
		String[] selectionArgs = new String[] { String.valueOf(congressId), String.valueOf(date)};
		// Selects the sessions placed in the given conference's agenda, provided the conference
		// belongs to the congress, whose start-to-end days include the bound date; a session
		// spanning several days matches each of them. The session_track left join gives one row
		// per track, and distinct folds rows whose selected columns are equal. Results are ordered
		// by start, end, lowercase name, then track id.
		String query = "SELECT distinct s.id, s.start_time, s.end_time, p.name, s.name from tsession s "
				+ "left outer join place p on (s.place_id = p.id) "
				+ "left outer join session_track st on (s.id=st.session_id) "
				+ "where s.id in (select a.session_id from conference c "
				+ "join agenda a on (c.id = a.conference_id) " + "where c.id = " + conferenceId
				+ " and c.congress_id = ?) "
				+ "and strftime('%Y-%m-%d', ?) between date(s.start_time) and date(s.end_time) "
				+ "order by s.start_time, s.end_time, lower(s.name), st.track_id";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + query);
		Cursor c = db.rawQuery(query, selectionArgs);
		// No session on that day gives null.
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		if (c.getCount() != 0) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// Persons and tracks start as empty lists and are filled in the loop below, once
				// the main cursor is closed.
				SessionInfo session = new SessionInfo(c.getInt(0), c.getString(1), c.getString(2),
						new ArrayList<Contact>(), c.getString(3), new ArrayList<TrackRef>(), c.getString(4));
				sessions.add(session);
				if (!c.moveToNext())
					break;
			}
		}
		AppLogger.debug("AgendaActivityProvider", "Got " + sessions.size() + " sessions");
		c.close();
		// For each session, two more queries run with the session id as the only argument: one for
		// its persons and one for its tracks.
		for (SessionInfo s : sessions) {
			selectionArgs = new String[] { String.valueOf(s.getId())};
			String query2 = "select ci.id, ci.name, ci.familyname from contactinfo ci "
					+ "join person p on (ci.id = p.contactinfo_id) "
					+ "join session_person sp on (sp.person_id = p.id) " + "where sp.session_id = ? ";
			AppLogger.debug("AgendaActivityProvider", "QUERY 2 = " + query2);
			Cursor c2 = db.rawQuery(query2, selectionArgs);
			// A session without persons gets null in place of its empty list. The block below is
			// skipped because the count is 0.
			if (c2.getCount() == 0) {
				c2.close();
				s.setPersons(null);
			}
			if (c2.getCount() != 0) {
				c2.moveToFirst();
				while (!c2.isAfterLast()) {
					Contact contact = new Contact(c2.getInt(0), c2.getString(1), c2.getString(2));
					// Appends to the session's person list, which was the empty list given at
					// construction.
					s.getPersons().add(contact);
					if (!c2.moveToNext())
						break;
				}
			}
			c2.close();
			String query3 = "select t.id, t.description from track t "
					+ "join session_track st on (t.id = st.track_id) " + "where st.session_id = ? ";
			AppLogger.debug("AgendaActivityProvider", "QUERY 2 = " + query3);
			// The c variable is reused for the track query. The main session cursor was closed
			// before this loop.
			c = db.rawQuery(query3, selectionArgs);
			// A session without tracks gets null in place of its empty track list.
			if (c.getCount() == 0) {
				c.close();
				s.setTracks(null);
			}
			if (c.getCount() != 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					TrackRef track = new TrackRef(c.getInt(0), c.getString(1));
					s.getTracks().add(track);
					if (!c.moveToNext())
						break;
				}
			}
			c.close();

		}
		c.close();
		return sessions;
	}

	// Checks the table's columns (pragma table_info) for the given column name
	private static boolean columnExists(Context context, SQLiteDatabase db, String tableName,
										String columnName) {

		String selectQuery = "pragma table_info(" + tableName + ")";
		AppLogger.debug("AgendaActivityProvider", "QUERY 1 = " + selectQuery);
		boolean columnExists = false;
		try {
			Cursor c = db.rawQuery(selectQuery, null);
			if (c.getCount() == 0) {
				c.close();
				return false;
			}
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// The match ignores case and stops at the first column found.
				if (c.getString(1).equalsIgnoreCase(columnName)) {
					columnExists = true;
					AppLogger.debug("AgendaActivityProvider", "Column " + columnName + " exists in the table " + tableName);
					break;
				}
				if (!c.moveToNext())
					break;
			}
			if (c != null && !c.isClosed())
				c.close();
		} catch (Exception e) {
			columnExists = false;
		}
		return columnExists;
	}

	/**
	 * Gets information of the congress
	 *
	 * @return information about the congress
	 */
	public static CongressInfo getCongressInfo(Context context, int conferenceId, int congressId,
											   SQLiteDatabase db) {
		// Looks up the cedescription row belonging to the given conference id; the query binds
		// only this id. Column 0, the description id, is selected but not passed on.
		String[] selectionArgs = new String[] { String.valueOf(conferenceId)};
		String query = "select ce.id, ce.longname, i.image_location, "
				+ "ce.start_date, ce.end_date, ce.description from cedescription ce "
				+ "left outer join image_data i on (ce.logo_id = i.id) "
				+ "where ce.id in (select cedescription_id from conference where id = ?) ";
		AppLogger.debug("AgendaActivityProvider", "QUERY = " + query);
		Cursor c = db.rawQuery(query, selectionArgs);
		// When the conference has no cedescription, the method returns null, and
		// getCongressContacts is not called.
		if (c.getCount() == 0) {
			c.close();
			return null;
		}
		c.moveToFirst();
		// The contacts are those of the given conference. The indexes 1 to 5 must stay in step
		// with the select list.
		CongressInfo congress = new CongressInfo(c.getString(1), c.getString(2), c.getString(3), c.getString(4),
				c.getString(5), getCongressContacts(context, conferenceId, db));
		c.close();
		return congress;
	}
}
