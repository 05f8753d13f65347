/*
 * Serializable record for one class. It is passed between screens as an intent or bundle extra.
 * Most accessors use underscore names such as getClass_name and setIs_off, and those underscore
 * forms are the bean property names. Two getters return display text instead of the stored value:
 * the introduction never comes back null, and the student count comes back with the "人" suffix.
 */
package com.solteto.teacher.banjiguanlin;

import java.io.Serializable;

public class ClassRoomBean implements Serializable {

    private String id;
    private String teacherId;
    private String createTime;
    private String classIntroduction;
    private String className;
    private String studentNum;
    private String isOff;
    private String subjectName;
    private String subjectId;
    /**
     * isOpenOper is written by two setters, setIsOpenOper and setOpenOper, which do the same
     * thing.
     */
    private boolean isOpenOper;
    // 标记这个班级是否是退出班级，默认为false
    private boolean isClose = false;

    /**
     * isClose defaults to false, is changed only through setIsClose, and is not part of toString.
     */
    public boolean isClose() {
        return isClose;
    }

    public void setIsClose(boolean isClose) {
        this.isClose = isClose;
    }

    public String getSubject_id() {
        return subjectId;
    }

    public void setSubject_id(String subjectId) {
        this.subjectId = subjectId;
    }

    public boolean isOpenOper() {
        return isOpenOper;
    }

    public void setIsOpenOper(boolean isOpenOper) {
        this.isOpenOper = isOpenOper;
    }

    public String getSubject_name() {
        return subjectName;
    }

    public void setSubject_name(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setOpenOper(boolean isOpenOper) {
        this.isOpenOper = isOpenOper;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacherId = teacher_id;
    }

    public void setCreate_time(String create_time) {
        this.createTime = create_time;
    }

    public void setClass_introduction(String class_introduction) {
        this.classIntroduction = class_introduction;
    }

    public void setClass_name(String class_name) {
        this.className = class_name;
    }

    public void setStudent_num(String student_num) {
        this.studentNum = student_num;
    }

    public void setIs_off(String is_off) {
        this.isOff = is_off;
    }

    public String getId() {
        return id;
    }

    public String getTeacher_id() {
        return teacherId;
    }

    public String getCreate_time() {
        return createTime;
    }

    public String getClass_introduction() {
        // Returns "" for a null introduction, so callers can pass it straight to setText or into a
        // request.
        return classIntroduction == null ? "" : classIntroduction;
    }

    public String getClass_name() {
        return className;
    }

    public String getStudent_num() {
        // Example: "25" gives "25人", while null or "0" gives "0人". The raw number cannot be read
        // back through this getter; only toString shows it.
        return (studentNum != null && !"0".equals(studentNum)) ? studentNum
                + "人" : "0人";
    }

    /**
     * Raw open-state code. ClassSetUpActiviry maps "0", "1" and "2" to its three radio buttons,
     * and ClassSetFragment treats "1" as the reject option.
     */
    public String getIs_off() {
        return isOff;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null introduction shows as null here even though its getter
        // returns "". isClose is left out.
        return "ClassRoomBean{" +
                "id='" + id + '\'' +
                ", teacher_id='" + teacherId + '\'' +
                ", create_time='" + createTime + '\'' +
                ", class_introduction='" + classIntroduction + '\'' +
                ", class_name='" + className + '\'' +
                ", student_num='" + studentNum + '\'' +
                ", is_off='" + isOff + '\'' +
                ", subject_name='" + subjectName + '\'' +
                ", subject_id='" + subjectId + '\'' +
                ", isOpenOper=" + isOpenOper +
                '}';
    }
}
