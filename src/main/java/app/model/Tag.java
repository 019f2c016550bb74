/*
 * Wraps one text string, read-only after construction.
 */
package app.model;

public class Tag {

    private String text;

    public Tag() {
    }

    public Tag(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
