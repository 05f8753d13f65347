/*
 * Holds a homework's class, title, times, test paper id and four counts, each a string exactly as
 * set. The count accessors use the snake_case names count_s_all, count_s_status_1,
 * count_s_status_0 and count_s_total, while the fields drop the s segment. Renaming a field
 * therefore leaves the property names as they are.
 */
package com.solteto.teacher.model.json.bean;

/**
 * 作业统计结果
 */
public class HomeworkSummary {
    /**
     * class_name : 2013级1班
     * title : 工作记录2
     * create_time : 1
     * testpaper_id : 1000001
     * count_s_all : 2
     * count_s_status_1 : 1
     * count_s_status_0 : 1
     * count_s_total : 1
     * sub_time : 1446348466295
     */

    private String className;
    private String title;
    private String createTime;
    private String subTime;
    private String testpaperId;
    /**
     * The counts are strings, so sums or percentages need parsing first. In the sample above,
     * count_s_all 2 equals count_s_status_1 1 plus count_s_status_0 1, but the class checks no
     * such relation.
     */
    private String countAll;
    private String countStatus1;
    private String countStatus0;
    private String countTotal;

    public String getClass_name() {
        return className;
    }

    public void setClass_name(String className) {
        this.className = className;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return createTime;
    }

    public void setCreate_time(String createTime) {
        this.createTime = createTime;
    }

    public String getSub_time() {
        return subTime;
    }

    public void setSub_time(String subTime) {
        this.subTime = subTime;
    }

    public String getTestpaper_id() {
        return testpaperId;
    }

    public void setTestpaper_id(String testpaperId) {
        this.testpaperId = testpaperId;
    }

    public String getCount_s_all() {
        return countAll;
    }

    public void setCount_s_all(String countAll) {
        this.countAll = countAll;
    }

    public String getCount_s_status_1() {
        return countStatus1;
    }

    public void setCount_s_status_1(String countStatus1) {
        this.countStatus1 = countStatus1;
    }

    public String getCount_s_status_0() {
        return countStatus0;
    }

    public void setCount_s_status_0(String countStatus0) {
        this.countStatus0 = countStatus0;
    }

    public String getCount_s_total() {
        return countTotal;
    }

    public void setCount_s_total(String countTotal) {
        this.countTotal = countTotal;
    }

}
