/*
 * Holds the app's own congress: its id, its login and a branding-hidden flag. PreferencesStore
 * builds it from resources, and the login also names the congress database.
 */
package app.core.base.settings.store;

/**
 * The congress that this app is made for.
 */
public class ActualCongress {

	private int congressId;
	private String login;
	private boolean brandingHidden;

	public ActualCongress(int congressId, String login, boolean brandingHidden) {
		this.congressId = congressId;
		this.login = login;
		this.brandingHidden = brandingHidden;
	}

	public int getCongressId() {
		return congressId;
	}

	public String getLogin() {
		return login;
	}

	public boolean isBrandingHidden() {
		return brandingHidden;
	}
}
