package app.core.base.model;

/**
 * A congress by its id and login; the login names its database.
 */
public class Congress {

	private int id;
	private String login;

	public Congress(int id, String login) {
		this.id = id;
		this.login = login;
	}

	public String getDatabaseName() {
		return login;
	}
}
