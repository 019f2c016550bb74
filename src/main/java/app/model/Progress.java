/*
 * Pairs a title with an int rank, both set by the constructor and read back through getters.
 */
package app.model;

public class Progress {

    private String title;
    private int rank;

    public Progress() {
    }

    public Progress(String title, int rank) {
        this.title = title;
        this.rank = rank;
    }

    public String getTitle() {
        return title;
    }

    public int getRank() {
        return rank;
    }
}
