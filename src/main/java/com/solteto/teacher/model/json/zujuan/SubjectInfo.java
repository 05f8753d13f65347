/*
 * Describes one subject: an int id, a subject name and the list of question types available for
 * it, held as QuestionType entries.
 */
package com.solteto.teacher.model.json.zujuan;

import java.util.List;

public class SubjectInfo {
    /**
     * id is a primitive int, so it reads 0 when never set, unlike the subject and the list, which
     * stay null.
     */
    private int id;
    private String subject;
    private List<QuestionType> ques_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<QuestionType> getQues_type() {
        return ques_type;
    }

    public void setQues_type(List<QuestionType> ques_type) {
        this.ques_type = ques_type;
    }
}
