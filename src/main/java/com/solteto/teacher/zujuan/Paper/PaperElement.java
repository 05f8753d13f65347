/*
 * Holds one section of a paper: its name and content, an OOXML string, an output image string,
 * parentID and tqID identifiers, and the list of Questions in that section. Every member is a
 * plain getter or setter with no checks, so any field stays null until its setter runs.
 */
package com.solteto.teacher.zujuan.Paper;

import java.util.ArrayList;

/**
 * 大标题
 */
public class PaperElement {
    private String OOXML;
    private String elementName;
    private String elementContent;
    private String outputIMG;
    private String parentID;
    private String tqID;
    private ArrayList<Questions> question;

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

    public String getOOXML() {
        return OOXML;
    }

    public void setOOXML(String oOXML) {
        this.OOXML = oOXML;
    }

    public String getTqID() {
        return tqID;
    }

    public void setTqID(String tqID) {
        this.tqID = tqID;
    }

    public String getOutputIMG() {
        return outputIMG;
    }

    public void setOutputIMG(String outputIMG) {
        this.outputIMG = outputIMG;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }


    public ArrayList<Questions> getQuestion() {
        return question;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getQuestion.
     */
    public void setQuestion(ArrayList<Questions> question) {
        this.question = question;
    }

}
