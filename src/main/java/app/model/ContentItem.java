/*
 * Carries an ad event's name, type, id, summary and detail. Each field is set only by its own
 * setter, and the class has no getters or other logic.
 */
package app.model;

/** An ad event handed to the game as JSON. */
public class ContentItem {
    private String name;
    private String type;
    private String id;
    private String summary;
    private String detail;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
