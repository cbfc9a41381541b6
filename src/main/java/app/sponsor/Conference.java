/*
 * Holds one conference's id, display name and sponsor list, as built by the repository, and
 * exposes the name and sponsors through Sponsorable.
 */
package app.sponsor;

import java.util.ArrayList;

public class Conference implements Sponsorable {

    private int id;
    private String name;
    private ArrayList<Sponsor> sponsors;

    public Conference(int id, String name, ArrayList<Sponsor> sponsors) {
        this.id = id;
        this.name = name;
        this.sponsors = sponsors;
    }

    private ArrayList<Sponsor> getSponsors() {
        return sponsors;
    }

    @Override
    public ArrayList<Sponsor> getSponsorList() {
        return this.getSponsors();
    }

    @Override
    public String getName() {
        return this.name;
    }
}
