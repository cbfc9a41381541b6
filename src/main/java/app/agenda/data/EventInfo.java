/*
 * Holds one agenda event and offers three constructors. The basic one takes the times, title,
 * abstract, speakers and authors. The second also sets the id, and the third also sets the person
 * role groups and documents. The session id is the only field that can change after construction,
 * through its setter.
 */
package app.agenda.data;

import app.contact.data.Contact;

import java.util.List;

/**
 * An event of the agenda: its times, title and abstract, with the persons in each role and its
 * documents where they were read.
 */
public class EventInfo {

	/**
	 * Stays null when the basic constructor or the persons-and-documents constructor is used.
	 */
	private String id;
	private String sessionId;
	private String startTime;
	private String endTime;
	private String title;
	private String abstractText;
	private List<Contact> speakers;
	private List<Contact> authors;
	/**
	 * Stays null unless the eight-argument constructor is used, and the same holds for documents.
	 */
	private List<PersonRoleGroup> persons;
	private List<DocumentLink> documents;

	public EventInfo(String startTime, String endTime, String title, String abstractText, List<Contact> speakers,
					 List<Contact> authors) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.title = title;
		this.abstractText = abstractText;
		this.speakers = speakers;
		this.authors = authors;
	}

	public EventInfo(String id, String startTime, String endTime, String title, String abstractText,
					 List<Contact> speakers, List<Contact> authors) {
		this(startTime, endTime, title, abstractText, speakers, authors);
		this.id = id;
	}

	public EventInfo(String startTime, String endTime, String title, String abstractText, List<Contact> speakers,
					 List<Contact> authors, List<PersonRoleGroup> persons, List<DocumentLink> documents) {
		this(startTime, endTime, title, abstractText, speakers, authors);
		this.persons = persons;
		this.documents = documents;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
