/*
 * Holds one class-detail result: the class's main info and the list of its student entries. The
 * student list is accessed through getClassStu and setClassStu.
 */
package com.solteto.teacher.banjiguanlin;

import java.util.List;

public class ClassDetailResult {
    private ClassInfoBean classMain;
    private List<ClassRoomDetailBean> classStudents;

    public ClassInfoBean getClassMain() {
        return classMain;
    }

    public void setClassMain(ClassInfoBean classMain) {
        this.classMain = classMain;
    }

    public List<ClassRoomDetailBean> getClassStu() {
        return classStudents;
    }

    public void setClassStu(List<ClassRoomDetailBean> classStudents) {
        this.classStudents = classStudents;
    }
}
