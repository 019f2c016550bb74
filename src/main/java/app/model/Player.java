/*
 * Pairs a label with an int score, both set by the constructor and read back through getters.
 */
package app.model;

public class Player {

    private String label;
    private int score;

    public Player() {
    }

    public Player(String label, int score) {
        this.label = label;
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public int getScore() {
        return score;
    }
}
