/*
 * Holds one question type name as a string; SubjectInfo keeps a list of these under ques_type.
 */
package com.solteto.teacher.model.json.zujuan;

public class QuestionType {
    private String questiontype;

    public String getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }
}
