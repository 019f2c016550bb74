package app.quiz.data.local.model;

/**
 * A subject category: its name, its ids and its count, which holds the category number.
 */
public class Category {

    private String category;
    private String ids;
    private String count;

    public Category(String category, String ids, String count) {
        this.category = category;
        this.ids = ids;
        this.count = count;
    }

    public String getCategory() {
        return category;
    }

    public String getCount() {
        return count;
    }
}
