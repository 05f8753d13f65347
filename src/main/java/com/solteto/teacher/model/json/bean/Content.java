package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * One element of a question: its name says what it is ("子题目", "答案", "解析", an option ...)
 * and its content holds the HTML.
 */
public class Content implements Serializable {

    /**
     * This name alone tells what kind of element this is; there is no separate type field.
     */
    private String elementName;
    /**
     * The HTML is stored as received; this class neither strips nor escapes it.
     */
    private String elementContent;
    private String tqID;

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getElementContent() {
        return elementContent;
    }

    public void setElementContent(String elementContent) {
        this.elementContent = elementContent;
    }

    public String getTqID() {
        return tqID;
    }

    public void setTqID(String tqID) {
        this.tqID = tqID;
    }
}
