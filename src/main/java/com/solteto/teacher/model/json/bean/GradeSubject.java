/*
 * Pairs a grade with a subject by id and display name, all strings, through snake_case accessors
 * (grade_id, subject_id, grade_name, subject_name). The fields are package-private and carry no
 * logic.
 */
package com.solteto.teacher.model.json.bean;

public class GradeSubject {
    String gradeId;
    String subjectId;
    String gradeName;
    String subjectName;

    public String getGrade_id() {
        return gradeId;
    }

    public void setGrade_id(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSubject_id() {
        return subjectId;
    }

    public void setSubject_id(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getGrade_name() {
        return gradeName;
    }

    public void setGrade_name(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubject_name() {
        return subjectName;
    }

    public void setSubject_name(String subjectName) {
        this.subjectName = subjectName;
    }
}
