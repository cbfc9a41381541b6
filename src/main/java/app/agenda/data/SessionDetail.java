package app.agenda.data;

/**
 * A session with its texts, times, place and the map image and region of the place.
 */
public class SessionDetail {

	private String name;
	private String abstractText;
	private String description;
	private String imageLocation;
	private String coordinates;
	private String startTime;
	private String endTime;
	private String place;

	public SessionDetail(String name, String abstractText, String description, String imageLocation,
						 String coordinates, String startTime, String endTime, String place) {
		this.name = name;
		this.abstractText = abstractText;
		this.description = description;
		this.imageLocation = imageLocation;
		this.coordinates = coordinates;
		this.startTime = startTime;
		this.endTime = endTime;
		this.place = place;
	}
}
