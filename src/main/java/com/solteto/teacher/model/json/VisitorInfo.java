/*
 * Carries one visitor's four fields as Strings through plain getters and setters, with no checks
 * or conversions.
 */
package com.solteto.teacher.model.json;

/**
 * Someone who visited the teacher's page: their id, nick name, avatar and when.
 */
public class VisitorInfo {

    private String id;
    private String nick;
    private String pic;
    /**
     * Kept as the raw text received; nothing here parses it into a date, so format and ordering
     * are left to the reader.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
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
}
