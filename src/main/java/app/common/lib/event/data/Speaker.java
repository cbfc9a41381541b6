package app.common.lib.event.data;

/**
 * A speaker of a congress: a title (the speaker and talk) and the organization.
 */
public class Speaker {

	private String title;
	private String organization;

	public Speaker(String title, String organization) {
		this.title = title;
		this.organization = organization;
	}

	public String getTitle() {
		return title;
	}

	public String getOrganization() {
		return organization;
	}
}
