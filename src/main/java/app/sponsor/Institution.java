/*
 * Detail record for one institution: logo location, long name, description, link, its list of
 * Information entries and an optional contact. SponsorRepository.getInstitution fills it from two
 * queries and returns it fully formed. It has no setters.
 */
package app.sponsor;

import java.util.ArrayList;

public class Institution {

	
    private String imageLocation;
    private String longName;
    private String description;
    private String link;
    /**
     * Null rather than empty when the institution has no linked information rows, because
     * getInstitution replaces the list with null in that case.
     */
    private ArrayList<Information> information;
    /**
     * Null when the institution row has no matching contactinfo row.
     */
    private ContactInfo contactInfo;


    public Institution(String imageLocation, String longName, String description, String link, ArrayList<Information> information, ContactInfo contactInfo) {
        this.imageLocation = imageLocation;
        this.longName = longName;
        this.description = description;
        this.link = link;
        this.information = information;
        this.contactInfo = contactInfo;
    }

    public ContactInfo getContactInfo() {
        return this.contactInfo;
    }

    public String getDescription() {
        return this.description;
    }

    public ArrayList<Information> getInformation() {
        return this.information;
    }

    public String getLink() {
        return this.link;
    }

    public String getImageLocation() {
        return this.imageLocation;
    }

    public String getLongName() {
        return this.longName;
    }

}
