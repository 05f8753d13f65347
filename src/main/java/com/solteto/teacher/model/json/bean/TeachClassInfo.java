/*
 * Describes a teaching offer: a class string, three kind strings and four float values. These can
 * be set one by one or all at once through the eight-argument constructor, and the getters and
 * setters only read and assign.
 */
package com.solteto.teacher.model.json.bean;

public class TeachClassInfo {


    private  String teachClass;

    private  String classKind1;

    private  String classKind2;

    private  String classKind3;

    /**
     * The four floats default to 0.0 until set, and as floats, decimal amounts such as 0.1 are
     * held only approximately.
     */
    private  float teacherOnDoor;

    private  float teachAddress;

    private  float studentOnDoor;

    private  float teacherOnLine;

    /**
     * Needed because declaring the eight-argument constructor removes the implicit no-argument
     * one.
     */
    public TeachClassInfo() {
    }

    /**
     * The four floats follow in the order teacherOnDoor, teachAddress, studentOnDoor,
     * teacherOnLine; swapping two of them compiles without warning.
     */
    public TeachClassInfo(String teachClass, String classKind1, String classKind2, String classKind3, float teacherOnDoor, float teachAddress, float studentOnDoor, float teacherOnLine) {
        this.teachClass = teachClass;
        this.classKind1 = classKind1;
        this.classKind2 = classKind2;
        this.classKind3 = classKind3;
        this.teacherOnDoor = teacherOnDoor;
        this.teachAddress = teachAddress;
        this.studentOnDoor = studentOnDoor;
        this.teacherOnLine = teacherOnLine;
    }

    public String getTeachClass() {
        return teachClass;
    }

    public String getClassKind1() {
        return classKind1;
    }

    public void setTeachClass(String teachClass) {
        this.teachClass = teachClass;
    }

    public void setClassKind1(String classKind1) {
        this.classKind1 = classKind1;
    }



    public void setClassKind2(String classKind2) {
        this.classKind2 = classKind2;
    }

    public void setClassKind3(String classKind3) {
        this.classKind3 = classKind3;
    }

    public void setTeacherOnDoor(float teacherOnDoor) {
        this.teacherOnDoor = teacherOnDoor;
    }

    /**
     * Spelled with a lower-case a, so the bean property is teachaddress, not teachAddress as the
     * field is named.
     */
    public void setTeachaddress(float teachAddress) {
        this.teachAddress = teachAddress;
    }

    public void setStudentOnDoor(float studentOnDoor) {
        this.studentOnDoor = studentOnDoor;
    }

    public void setTeacherOnLine(float teacherOnLine) {
        this.teacherOnLine = teacherOnLine;
    }

    public String getClassKind2() {
        return classKind2;
    }

    public String getClassKind3() {
        return classKind3;
    }

    public float getTeacherOnDoor() {
        return teacherOnDoor;
    }

    public float getTeachaddress() {
        return teachAddress;
    }

    public float getStudentOnDoor() {
        return studentOnDoor;
    }

    public float getTeacherOnLine() {
        return teacherOnLine;
    }
}
