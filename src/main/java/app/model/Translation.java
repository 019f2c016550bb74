/*
 * Pairs a first and a second string, both set together by the constructor and read-only
 * afterwards.
 */
package app.model;

public class Translation {

    private String first;
    private String second;

    public Translation() {
    }

    public Translation(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
