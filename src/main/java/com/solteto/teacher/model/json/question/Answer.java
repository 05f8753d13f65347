/*
 * Holds one answer as nine Strings with plain accessors. The anonymous and adopt flags, the
 * picture marker and the time in milliseconds all stay as text. Callers therefore compare strings
 * such as "1" rather than reading booleans or longs. It is the element type of QuestionDetail's
 * answer list.
 */
package com.solteto.teacher.model.json.question;

/**
 * An answer to a question: who (name, avatar, user type, anonymous "1"), text, picture ("0" or
 * empty for none), time (ms) and whether it was adopted ("1").
 */
public class Answer {

    private String id;
    private String full_name;
    private String upic;
    private String user_type;
    private String anonymous;
    private String content;
    /**
     * Check for both "0" and the empty string before loading the picture, since either one means
     * there is none.
     */
    private String pic;
    /**
     * Milliseconds held as text: parse with Long.parseLong before building a date, because such
     * values are too large for int, and guard against null.
     */
    private String time;
    private String adopt;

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

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAdopt() {
        return adopt;
    }

    public void setAdopt(String adopt) {
        this.adopt = adopt;
    }
}
