package pl.bramevex.myconf.gson.model.surveys;

/**
 * A survey by its id, as kept in the list of completed surveys.
 */
public class SurveyMetadataModel {

    private int id;

    public SurveyMetadataModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
