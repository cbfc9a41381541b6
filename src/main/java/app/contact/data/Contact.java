package app.contact.data;

/**
 * A person of the agenda by the name and family name of its contactinfo row.
 */
public class Contact {

	private int id;
	private String name;
	private String familyName;

	public Contact(int id, String name, String familyName) {
		this.id = id;
		this.name = name;
		this.familyName = familyName;
	}

	public Contact(String name, String familyName) {
		this.name = name;
		this.familyName = familyName;
	}
}
