/*
 * Holds one article as three strings (id, title, content), with a getter and setter for each and
 * no other logic.
 */
package com.solteto.teacher.model.json;

/**
 * A help article (agreement, rules ...): its title and its HTML content.
 */
public class ArticleInfo {

    private String id;
    private String title;
    private String content;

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
}
