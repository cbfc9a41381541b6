/*
 * Common view of conferences and exhibitions: a display name and its sponsors.
 */
package app.sponsor;

import java.util.ArrayList;

public interface Sponsorable {

    ArrayList<Sponsor> getSponsorList();

    String getName();
}
