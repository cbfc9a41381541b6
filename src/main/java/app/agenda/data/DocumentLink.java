/*
 * Pairs a document's display name with its link, set once.
 */
package app.agenda.data;

public class DocumentLink {

	private String name;
	private String link;

	public DocumentLink(String name, String link) {
		this.name = name;
		this.link = link;
	}
}
