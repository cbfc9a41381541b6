package app.congress.data;

/**
 * A conference chosen for the agenda, by its id.
 */
public class ConferenceIdItem {

	private int conferenceId;

	public ConferenceIdItem(int conferenceId) {
		this.conferenceId = conferenceId;
	}

	public int getConferenceId() {
		return conferenceId;
	}
}
