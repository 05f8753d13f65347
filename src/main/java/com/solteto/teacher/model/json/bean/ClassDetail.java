/*
 * Pairs one class record with its student list: classMain holds the class's own fields and
 * classStu its members, each a ClassStudent. Nothing here fills either one in, so both read null
 * until set.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

public class ClassDetail {


    private ClassMain classMain;

    private List<ClassStudent> classStu;

    public ClassMain getClassMain() {
        return classMain;
    }

    public void setClassMain(ClassMain classMain) {
        this.classMain = classMain;
    }

    public List<ClassStudent> getClassStu() {
        return classStu;
    }

    public void setClassStu(List<ClassStudent> classStu) {
        this.classStu = classStu;
    }


    /**
     * Declared static, so it can be created without a ClassDetail. Its accessors use snake_case
     * names such as teacher_id and class_name, while the outer class keeps camelCase accessors
     * (classMain, classStu).
     */
    public static class ClassMain {
        private String id;
        private String className;
        private String studentNum;
        private String teacherId;


        public String getTeacher_id() {
            return teacherId;
        }

        public void setTeacher_id(String teacherId) {
            this.teacherId = teacherId;
        }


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

        public String getStudent_num() {
            return studentNum;
        }

        public void setStudent_num(String studentNum) {
            this.studentNum = studentNum;
        }

    }


}
