/*
 * Holds a session of a day's agenda. The id, times, place and name are fixed at construction. The
 * persons and tracks lists can be replaced through their setters after the session is built.
 */
package app.agenda.data;

import app.contact.data.Contact;

import java.util.List;

/**
 * A session of a day's agenda with its persons, place and tracks.
 */
public class SessionInfo {

	private int id;
	private String startTime;
	private String endTime;
	private List<Contact> persons;
	private String place;
	private List<TrackRef> tracks;
	private String name;

	public SessionInfo(int id, String startTime, String endTime, List<Contact> persons, String place,
					   List<TrackRef> tracks, String name) {
		this.id = id;
		this.startTime = startTime;
		this.endTime = endTime;
		this.persons = persons;
		this.place = place;
		this.tracks = tracks;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public List<Contact> getPersons() {
		return persons;
	}

	/**
	 * Swaps in the given list reference; the old list is dropped, not merged.
	 */
	public void setPersons(List<Contact> persons) {
		this.persons = persons;
	}

	public List<TrackRef> getTracks() {
		return tracks;
	}

	public void setTracks(List<TrackRef> tracks) {
		this.tracks = tracks;
	}
}
