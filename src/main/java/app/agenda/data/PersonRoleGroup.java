package app.agenda.data;

import app.contact.data.Contact;

import java.util.List;

/**
 * The persons of an event in one role.
 */
public class PersonRoleGroup {

	private int id;
	private String description;
	private List<Contact> persons;

	public PersonRoleGroup(int id, String description, List<Contact> persons) {
		this.id = id;
		this.description = description;
		this.persons = persons;
	}
}
