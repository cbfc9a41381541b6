/*
 * A role's numeric id and description, read through getters once constructed.
 */
package app.agenda.data;

public class PersonRole {

	private int id;
	private String description;

	public PersonRole(int id, String description) {
		this.id = id;
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}
}
