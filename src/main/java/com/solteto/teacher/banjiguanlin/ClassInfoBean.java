/*
 * Data holder for one class's id, name, teacher id and student count, all kept as strings. The
 * accessors use snake_case names such as getClass_name, so bean-style property names follow those
 * rather than the camelCase fields.
 */
package com.solteto.teacher.banjiguanlin;

public class ClassInfoBean {
    private String id;
    private String className;
    private String teacherId;
    private String studentNum;

    public void setId(String id) {
        this.id = id;
    }

    public void setClass_name(String className) {
        this.className = className;
    }

    public void setTeacher_id(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setStudent_num(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getId() {
        return id;
    }

    public String getClass_name() {
        return className;
    }

    public String getTeacher_id() {
        return teacherId;
    }

    public String getStudent_num() {
        return studentNum;
    }
}
