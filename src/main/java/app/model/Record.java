/*
 * Holds an int code with a title and a description, read-only after construction.
 */
package app.model;

public class Record {

    private String title;
    private String description;
    private int code;

    public Record() {
    }

    /**
     * The code comes first here, before title and description, unlike the field order above.
     */
    public Record(int code, String title, String description) {
        this.code = code;
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }
}
