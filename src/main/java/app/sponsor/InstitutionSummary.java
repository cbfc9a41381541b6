/*
 * Lightweight name-and-logo pair for one institution, kept in the map that the repository keys by
 * institution id.
 */
package app.sponsor;

public class InstitutionSummary {
	
    private String name;
    private String imageLocation;

    public InstitutionSummary(String name, String imageLocation) {
        this.name = name;
        this.imageLocation = imageLocation;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public String getName() {
        return name;
    }
}
