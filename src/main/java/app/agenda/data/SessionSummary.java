package app.agenda.data;

/**
 * A session by its id and name; the other fields are those of a SessionDetail, where known.
 */
public class SessionSummary extends SessionDetail {

	private int id;

	public SessionSummary(int id, String name, String abstractText, String description, String imageLocation,
						  String coordinates, String startTime, String endTime, String place) {
		super(name, abstractText, description, imageLocation, coordinates, startTime, endTime, place);
		this.id = id;
	}
}
