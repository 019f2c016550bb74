/*
 * Holds a name and a number, both read-only after construction.
 */
package app.model;

public class Chapter {

    private String name;
    private int number;

    public Chapter() {
    }

    /**
     * The count argument is accepted but not stored; only name and number are kept.
     */
    public Chapter(String name, int count, int number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
