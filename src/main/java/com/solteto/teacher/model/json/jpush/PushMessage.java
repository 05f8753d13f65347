package com.solteto.teacher.model.json.jpush;

/**
 * A notice pushed to the teacher: its text, when it was created, the page it links to, and
 * isread (null while unread).
 */
public class PushMessage {

    private String id;
    private String push_content;
    private String push_create;
    /**
     * Like the other fields, the link may be null when the response omits it.
     */
    private String push_url;
    /**
     * Null means unread. Test for null before calling any method on this value.
     */
    private String isread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public String getPush_create() {
        return push_create;
    }

    public void setPush_create(String push_create) {
        this.push_create = push_create;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }
}
