/*
 * Plain holder for one system message's id, title, text and creation time, with a getter and
 * setter per field.
 */
package com.solteto.teacher.hxchat.domain;

/**
 * One system message to the teacher (teacherSysMsg).
 */
public class NewsItem {

    private String id;
    private String title;
    private String content;
    /**
     * Kept as text; nothing here parses it into a time.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
