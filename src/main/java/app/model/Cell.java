/*
 * Holds a mutable grid position with a flag and an index, all in public fields that any caller may
 * change.
 */
package app.model;

public class Cell {
    public int x;

    public int y;

    public boolean flagged;

    public int index;

    /**
     * Chains through the three-argument form, which sets flagged to false and index to 0.
     */
    public Cell(int x, int y) {
        this(x, y, false);
    }

    public Cell(int x, int y, boolean flagged) {
        this(x, y, flagged, 0);
    }

    public Cell(int x, int y, boolean flagged, int index) {
        this.x = x;
        this.y = y;
        this.flagged = flagged;
        this.index = index;
    }
}
