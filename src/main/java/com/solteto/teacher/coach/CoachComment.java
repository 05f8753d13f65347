/*
 * Holds one comment on a coach as string fields set and read through plain accessors. The score,
 * type and creation time all stay as the text the source supplied, so any caller that needs a
 * number or a date has to parse it.
 */
package com.solteto.teacher.coach;

public class CoachComment {

    private String id;
    private String student_id;
    private String teacher_id;
    private String comment_type;
    /**
     * Kept as text rather than a number, so "4.5" and "" are both stored without a parse error;
     * any numeric use has to parse the value where it is read.
     */
    private String comment_score;
    private String comment_content;
    private String create_time;
    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getId() {
        return id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getComment_type() {
        return comment_type;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
