package app.core.base.stand.model;

/**
 * A person who attends a stand.
 */
public class StandPerson {

	private String firstName;
	private String lastName;

	public StandPerson(String firstName, String lastName) {
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}
}
