/*
 * Holds a coach's summary (name, photo, charge, subject, counts, comment score and state), each
 * read and written through plain accessors with no checks or defaults beyond Java's own.
 */
package com.solteto.teacher.coach;

public class CoachSummary {

    private String user_name;
    private String user_photo;
    private String user_charge;
    private String subject_name;
    /**
     * coach_count is text while comment_count below is an int, so only comment_count can be used
     * in arithmetic without parsing, and a comment count that is never set reads as 0.
     */
    private String coach_count;
    private int comment_count;
    /**
     * The score stays as text, so its format is whatever the source supplied.
     */
    private String teacher_commentscore;
    private String user_state;

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public void setUser_charge(String user_charge) {
        this.user_charge = user_charge;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setCoach_count(String coach_count) {
        this.coach_count = coach_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setTeacher_commentscore(String teacher_commentscore) {
        this.teacher_commentscore = teacher_commentscore;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getUser_charge() {
        return user_charge;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getCoach_count() {
        return coach_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getTeacher_commentscore() {
        return teacher_commentscore;
    }

    public String getUser_state() {
        return user_state;
    }
}
