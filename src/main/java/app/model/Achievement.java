/*
 * Holds a name and a count, set once by the constructor and read back through getters.
 */
package app.model;

public class Achievement {

    private String name;
    private int count;

    /**
     * Leaves name null and count 0.
     */
    public Achievement() {
    }

    public Achievement(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
