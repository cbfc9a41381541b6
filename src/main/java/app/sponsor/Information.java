package app.sponsor;

/**
 * One piece of additional information: its name as the title, its description as the content and
 * its link as the details.
 */
public class Information {

    private String title;
    private String content;
    private String details;

    public Information(String title, String content, String details) {
        this.title = title;
        this.content = content;
        this.details = details;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDetails() {
        return details;
    }
}
