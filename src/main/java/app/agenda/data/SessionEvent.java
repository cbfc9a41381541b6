/*
 * Holds one event as its session lists it: id, start and end times, title, persons, a sort index
 * and a rating, all set once by the constructor.
 */
package app.agenda.data;

import app.contact.data.Contact;

import java.util.List;

/**
 * An event in the list of its session's events.
 */
public class SessionEvent {

	private int id;
	private String startTime;
	private String endTime;
	private String title;
	private List<Contact> persons;
	private int sortIndex;
	private float rating;

	public SessionEvent(int id, String startTime, String endTime, String title, List<Contact> persons, int sortIndex,
						float rating) {
		this.id = id;
		this.startTime = startTime;
		this.endTime = endTime;
		this.title = title;
		this.persons = persons;
		this.sortIndex = sortIndex;
		this.rating = rating;
	}
}
