/*
 * Holds a title with two ints, count and level, all fixed at construction; the no-argument form
 * leaves the title null and both ints at 0.
 */
package app.model;

public class Question {

    private String title;
    private int count;
    private int level;

    public Question() {
    }

    public Question(String title, int count, int level) {
        this.title = title;
        this.count = count;
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }
}
