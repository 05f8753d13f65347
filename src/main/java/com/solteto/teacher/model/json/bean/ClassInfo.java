/*
 * Holds a class's id, name, teacher id and student count, each a string behind snake_case
 * accessors such as class_name and student_num. Because studentNum stays text, any arithmetic on
 * it needs parsing by the caller.
 */
package com.solteto.teacher.model.json.bean;

public class ClassInfo {
    private String id;

    private String className;

    private String teacherId;

    private String studentNum;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_name() {
        return className;
    }

    public void setClass_name(String className) {
        this.className = className;
    }

    public String getTeacher_id() {
        return teacherId;
    }

    public void setTeacher_id(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getStudent_num() {
        return studentNum;
    }

    public void setStudent_num(String studentNum) {
        this.studentNum = studentNum;
    }

}
