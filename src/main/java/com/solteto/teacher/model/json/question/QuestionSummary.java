/*
 * Holds one row of a question list as thirteen Strings with plain accessors; it is the element
 * type of JsonQuestion.QuestionPage's results. Counts, time and flags stay as text. Sorting by
 * time or by count therefore needs parsing, and testing type or myadopt means comparing strings
 * such as "0" and "1". Its fields match QuestionDetail's, except that answer_num and myadopt stand
 * in place of the answer list.
 */
package com.solteto.teacher.model.json.question;

/**
 * A student's question as the Q&A lists show it: asker, grade and subject, text and picture
 * ("0" or empty for none), reward points, read and answer counts, time (ms), type ("0" open,
 * "1" resolved) and whether the teacher's answer was adopted ("1").
 */
public class QuestionSummary {

    private String id;
    private String full_name;
    private String upic;
    private String grade_name;
    private String subject_name;
    private String content;
    private String pic;
    private String integration;
    private String read_num;
    /**
     * A count sent as text; nothing here derives it from a list of answers.
     */
    private String answer_num;
    /**
     * Milliseconds as text; parse it as a long, because current times in milliseconds exceed the
     * int range.
     */
    private String time;
    /**
     * Values other than "0" and "1" are not rejected here.
     */
    private String type;
    /**
     * Only a comparison with "1" tells adopted apart; null and any other value fall through as not
     * adopted when a caller tests for "1".
     */
    private String myadopt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getUpic() {
        return upic;
    }

    public void setUpic(String upic) {
        this.upic = upic;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMyadopt() {
        return myadopt;
    }

    public void setMyadopt(String myadopt) {
        this.myadopt = myadopt;
    }
}
