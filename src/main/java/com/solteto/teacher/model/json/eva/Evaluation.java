/*
 * Holds one evaluation record as eight Strings with plain accessors, so rating and create_times
 * arrive as text. Callers that sort the records or draw a star rating must parse them first. It is
 * the element type of JsonEva.EvaList's results.
 */
package com.solteto.teacher.model.json.eva;

/**
 * A student's (or parent's) evaluation of the teacher: who, rating, time, grade and subject,
 * and the comment.
 */
public class Evaluation {

    private String id;
    private String user_name;
    /**
     * The bean holds both nick and user_name and does not choose which one to show; either may be
     * null.
     */
    private String nick;
    /**
     * The rating is text, so null or non-numeric values pass through unchanged to whatever parses
     * it.
     */
    private String rating;
    private String create_times;
    private String grade_name;
    private String subject_name;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getCreate_times() {
        return create_times;
    }

    public void setCreate_times(String create_times) {
        this.create_times = create_times;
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
}
