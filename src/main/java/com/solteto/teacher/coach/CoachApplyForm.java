/*
 * Pairs an application's info record with its subject and grade ids; both parts are plain fields
 * read and written through getters and setters.
 */
package com.solteto.teacher.coach;

public class CoachApplyForm {

    private CoachApplyInfo info;
    private SubjectGradeBean grade_subject;

    public CoachApplyInfo getInfo() {
        return info;
    }

    public void setInfo(CoachApplyInfo info) {
        this.info = info;
    }

    public SubjectGradeBean getGrade_subject() {
        return grade_subject;
    }

    public void setGrade_subject(SubjectGradeBean grade_subject) {
        this.grade_subject = grade_subject;
    }

}
