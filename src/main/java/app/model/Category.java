/*
 * Wraps one string value, set by the constructor and read-only afterwards.
 */
package app.model;

public class Category {

    private String value;

    public Category() {
    }

    public Category(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
