/*
 * Holds one set of filter choices for a question or paper search as a serializable bean: the
 * filter mode, subject, difficulty, question type, paper attributes, a name and a list of test
 * IDs. The mode starts as KnowledgePoint, and getFilterTypeStr turns it into a numeric code
 * string. getGradeAndSubjectName rewrites one subject name when it is read and passes every other
 * name through unchanged.
 */
package com.solteto.teacher.zujuan;

import java.io.Serializable;
import java.util.List;

public class FilterBean implements Serializable {
    private FilterByType filterType;
    private String gradeAndSubjectName;
    private String difficulty;
    private String qustionType;
    private String name;
    private String paper_type;
    private String paper_year;
    private String paper_area;
    private List<String> testIDs;
    private String paperName;


    public FilterBean(){
        // A new bean filters by knowledge point until setFilterType changes it, so
        // getFilterTypeStr yields "0" by default.
        filterType = FilterByType.KnowledgePoint;
    }

    public enum FilterByType{
        KnowledgePoint,Chapter,Paper
    }

    public FilterByType getFilterType() {
        return filterType;
    }

    public String getFilterTypeStr(){
        // Codes follow the enum's declaration order: KnowledgePoint gives "0", Chapter gives "1"
        // and Paper gives "2". filterType must not be null, because a switch on a null enum throws
        // NullPointerException.
        String type = "0";
        switch (filterType) {
            case KnowledgePoint:
                type = "0";
                break;
            case Chapter:
                type = "1";
                break;
            case Paper:
                type = "2";
                break;
        }
        return type;
    }

    public void setFilterType(FilterByType filterType) {
        this.filterType = filterType;
    }

    public String getGradeAndSubjectName() {
        // gradeAndSubjectName must be set before this getter is called, because equals is invoked
        // on it. Only the exact value "高中数学" comes back with "理" appended. Any other value,
        // including one that already ends in "理", is returned as stored.
        if (gradeAndSubjectName.equals("高中数学")){
            return "高中数学理";
        } else {
            return gradeAndSubjectName;
        }
    }

    public void setGradeAndSubjectName(String gradeAndSubjectName) {
        this.gradeAndSubjectName = gradeAndSubjectName;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getQustionType() {
        return qustionType;
    }

    public void setQustionType(String qustionType) {
        this.qustionType = qustionType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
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

    public List<String> getTestIDs() {
        return testIDs;
    }

    /**
     * The caller's list is stored as given, so later changes to it show through getTestIDs.
     */
    public void setTestIDs(List<String> testIDs) {
        this.testIDs = testIDs;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }
}
