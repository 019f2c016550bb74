/*
 * Wraps one text string, read-only after construction.
 */
package app.model;

public class Hint {

    private String text;

    public Hint() {
    }

    public Hint(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
