/*
 * Wraps one label string, read-only after construction.
 */
package app.model;

public class Note {

    private String label;

    public Note() {
    }

    public Note(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
