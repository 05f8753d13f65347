package com.solteto.teacher.model.json.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A grade with the subjects taught in it. The server sends the subjects as a list of lists;
 * callers read the first inner list.
 */
public class GradeBean implements Serializable {

    private String grade_id;
    private String grade_name;
    /**
     * The type must keep matching the nested JSON arrays for fastjson to fill it. A null or empty
     * outer list means no subjects.
     */
    private List<List<SubjectBean>> subject;

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public List<List<SubjectBean>> getSubject() {
        return subject;
    }

    public void setSubject(List<List<SubjectBean>> subject) {
        this.subject = subject;
    }
}
