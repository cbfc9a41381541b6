/*
 * Carries a conference's title, logo image name, start and end dates, description and contact
 * list. The constructor sets all of them, and each one is read back through its getter. The dates
 * are kept as plain strings and are never parsed.
 */
package app.agenda.data;

import app.sponsor.ContactInfo;

import java.util.ArrayList;

/**
 * The description of a conference: title, logo, dates, description and its contacts.
 */
public class CongressInfo {

	private String title;
	private String imageName;
	private String startDate;
	private String endDate;
	private String description;
	/**
	 * The getter returns this same list reference, so a caller's changes to it show here too.
	 */
	private ArrayList<ContactInfo> contacts;

	public CongressInfo(String title, String imageName, String startDate, String endDate, String description,
						ArrayList<ContactInfo> contacts) {
		this.title = title;
		this.imageName = imageName;
		this.startDate = startDate;
		this.endDate = endDate;
		this.description = description;
		this.contacts = contacts;
	}

	public String getTitle() {
		return title;
	}

	public String getImageName() {
		return imageName;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getDescription() {
		return description;
	}

	public ArrayList<ContactInfo> getContacts() {
		return contacts;
	}
}
