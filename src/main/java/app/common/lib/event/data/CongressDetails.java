/*
 * Holds a congress's title, dates, logo image name, one contact and its speakers, all set in the
 * constructor and read through getters. CongressQueries passes a null contact or a null speaker
 * list when the database has none.
 */
package app.common.lib.event.data;

import app.sponsor.ContactInfo;

import java.util.ArrayList;

/**
 * A congress's title, dates, logo, contact and speakers.
 */
public class CongressDetails {

	private String title;
	private String startDate;
	private String endDate;
	private String imageName;
	private ContactInfo contact;
	private ArrayList<Speaker> speakers;

	public CongressDetails(String title, String startDate, String endDate, String imageName, ContactInfo contact,
						   ArrayList<Speaker> speakers) {
		this.title = title;
		this.startDate = startDate;
		this.endDate = endDate;
		this.imageName = imageName;
		this.contact = contact;
		this.speakers = speakers;
	}

	public String getTitle() {
		return title;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getImageName() {
		return imageName;
	}

	public ContactInfo getContact() {
		return contact;
	}

	public ArrayList<Speaker> getSpeakers() {
		return speakers;
	}
}
