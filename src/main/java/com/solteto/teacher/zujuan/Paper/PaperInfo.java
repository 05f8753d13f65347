/*
 * Holds one paper as metadata strings (ID, time, year, area, topic) plus its ordered list of
 * PaperElement sections; it only stores and returns values, with no checks or defaults beyond
 * null.
 */
package com.solteto.teacher.zujuan.Paper;

import java.util.List;

/**
 * 文档
 */
public class PaperInfo {
    private String paperID;
    private String paperTime;
    private String paper_year;
    private String paper_area;
    private String sysTopic;
    private List<PaperElement> content;

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getPaperTime() {
        return paperTime;
    }

    public void setPaperTime(String paperTime) {
        this.paperTime = paperTime;
    }

    public List<PaperElement> getContent() {
        return content;
    }

    public void setContent(List<PaperElement> content) {
        this.content = content;
    }

    /**
     * The field sysTopic is reached only through accessors spelled Sys_topic, so code that looks
     * the property up by accessor name must use that spelling.
     */
    public String getSys_topic() {
        return sysTopic;
    }

    public void setSys_topic(String sys_topic) {
        this.sysTopic = sys_topic;
    }

    public String getPaper_year() {
        return paper_year;
    }

    public void setPaper_year(String paper_year) {
        this.paper_year = paper_year;
    }

    public String getPaper_area() {
        return paper_area;
    }

    public void setPaper_area(String paper_area) {
        this.paper_area = paper_area;
    }
}
