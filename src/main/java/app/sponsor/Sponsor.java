/*
 * Pairs a numeric id with a sponsor type description; sponsor lists put an institution id here,
 * while getSponsorType puts a sponsor type id.
 */
package app.sponsor;

public class Sponsor {

    private int id;
    private String description;

    public Sponsor(int id, String description) {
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
