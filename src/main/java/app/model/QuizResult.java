/*
 * Carries an id, title, body, image string and page number as one read-only record; every field is
 * set together by the five-argument constructor, whose order is id, title, body, image, page.
 */
package app.model;

public class QuizResult {

    private int id;
    private String title;
    private String body;
    private String image;
    private int page;

    /**
     * Leaves all three strings null and both ints 0.
     */
    public QuizResult() {
    }

    public QuizResult(int id, String title, String body, String image, int page) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.image = image;
        this.page = page;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public int getPage() {
        return page;
    }
}
