/*
 * Pairs a conference's numeric id with its name, set once.
 */
package app.agenda.data;

public class ConferenceRef {

	private int id;
	private String name;

	public ConferenceRef(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
