/*
 * Pairs a track's numeric id with its description, set once.
 */
package app.agenda.data;

public class TrackRef {

	private int id;
	private String description;

	public TrackRef(int id, String description) {
		this.id = id;
		this.description = description;
	}
}
