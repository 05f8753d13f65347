/*
 * Holds one grade-subject pairing with its own id. It can be built empty and filled through
 * setters, or built in one step with the five-argument constructor.
 */
package com.solteto.teacher.model.json.bean;

public class SubjectItem {

    /**
     * id : 2
     * grade_id : 68
     * subject_id : 2
     * grade_name : 六年级
     * subject_name : 数学
     */

    private String id;
    private String gradeId;
    private String subjectId;
    private String gradeName;
    private String subjectName;

    /**
     * Declaring the five-argument constructor removes Java's implicit default one, so this
     * explicit no-argument form keeps empty construction possible.
     */
    public SubjectItem() {
    }

    /**
     * Arguments come in field order: id, grade id, subject id, grade name, subject name. Swapping
     * two string arguments still compiles but stores them in the wrong fields.
     */
    public SubjectItem(String id, String gradeId, String subjectId, String gradeName, String subjectName) {
        this.id = id;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.gradeName = gradeName;
        this.subjectName = subjectName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGrade_id(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubject_id(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setGrade_name(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setSubject_name(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getId() {
        return id;
    }

    public String getGrade_id() {
        return gradeId;
    }

    public String getSubject_id() {
        return subjectId;
    }

    public String getGrade_name() {
        return gradeName;
    }

    public String getSubject_name() {
        return subjectName;
    }

    /**
     * Labels the text MySubjectBean and shows all five values under their snake_case property
     * names.
     */
    @Override
    public String toString() {
        return "MySubjectBean{" +
                "id='" + id + '\'' +
                ", grade_id='" + gradeId + '\'' +
                ", subject_id='" + subjectId + '\'' +
                ", grade_name='" + gradeName + '\'' +
                ", subject_name='" + subjectName + '\'' +
                '}';
    }
}
