/*
 * Holds a primary and a secondary string, both set together by the constructor; the no-argument
 * form leaves both null.
 */
package app.model;

public class Option {

    private String primary;
    private String secondary;

    public Option() {

    }

    public Option(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }
}
