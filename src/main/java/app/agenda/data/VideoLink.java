/*
 * Pairs a video's numeric id with its link, set once.
 */
package app.agenda.data;

public class VideoLink {

	private int id;
	private String link;

	public VideoLink(int id, String link) {
		this.id = id;
		this.link = link;
	}
}
