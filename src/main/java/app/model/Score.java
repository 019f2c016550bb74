/*
 * Wraps one int value, read-only after construction.
 */
package app.model;

public class Score {

    private int value;

    public Score() {
    }

    public Score(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
