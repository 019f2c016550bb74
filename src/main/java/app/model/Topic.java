/*
 * Holds a name and an int size; size stays 0 unless the two-argument constructor is used.
 */
package app.model;

public class Topic {

    private String name;
    private int size;

    public Topic() {

    }

    /**
     * Size keeps its default of 0 here.
     */
    public Topic(String name) {
        this.name = name;
    }

    public Topic(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }
}
