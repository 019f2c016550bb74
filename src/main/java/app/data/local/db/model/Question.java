/*
 * Holds one multiple-choice question in one of two shapes, set by which constructor is used. The
 * six-argument form fills answerNumber and four separate options; the three-argument form fills
 * the answer text and all options as one string. Fields of the other shape stay null, or 0 for
 * answerNumber.
 */
package app.data.local.db.model;

/**
 * A multiple-choice question: either its answer number (1 to 4) with the four options, or its
 * answer text with the options as one text.
 */
public class Question {

    private String question;
    /**
     * Which option is right, 1 to 4; stays 0 for a question built with the three-argument
     * constructor.
     */
    private int answerNumber;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String answer;
    private String options;

    public Question(String question, int answerNumber, String optionA, String optionB,
            String optionC, String optionD) {
        this.question = question;
        this.answerNumber = answerNumber;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
    }

    /**
     * Leaves answerNumber and optionA to optionD unset, so callers must read getAnswer and
     * getOptions instead.
     */
    public Question(String question, String answer, String options) {
        this.question = question;
        this.answer = answer;
        this.options = options;
    }

    public String getQuestion() {
        return question;
    }

    public int getAnswerNumber() {
        return answerNumber;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswer() {
        return answer;
    }

    public String getOptions() {
        return options;
    }
}
