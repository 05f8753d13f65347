/*
 * Pairs a question id with an answer string; the id's accessors are named get/setQuestion_id even
 * though the field is questionId.
 */
package com.solteto.teacher.fragment.page;

public class QuestionAnswer {

    private String questionId;
    private String answer;

    public String getQuestion_id() {
        return questionId;
    }

    public void setQuestion_id(String question_id) {
        this.questionId = question_id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
