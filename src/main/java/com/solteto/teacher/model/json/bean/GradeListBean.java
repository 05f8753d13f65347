/*
 * Couples server fields (class id, name, students) with chooseNum and isCheckMap. The two
 * selection fields are not linked, so code that toggles an entry in the map has to update
 * chooseNum itself. Being Serializable, the bean keeps its selection when it is written out and
 * read back.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One class with its students, as listed for choosing whom a homework goes to. The check map and
 * the chosen count are set on the phone, not by the server: keys are class ids (whole class
 * chosen) or student ids, both as ints.
 */
public class GradeListBean implements Serializable {

    private String classid;
    private String class_name;
    private List<StudentInfo> studentInfo;

    /**
     * Not derived from isCheckMap; it holds whatever was last set, 0 by default.
     */
    private int chooseNum;
    /**
     * Starts empty rather than null; the setter keeps that, so getIsCheckMap never returns null.
     */
    private HashMap<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<StudentInfo> getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(List<StudentInfo> studentInfo) {
        this.studentInfo = studentInfo;
    }

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    /**
     * Returns the live map, not a copy, so puts through it change this bean's selection directly.
     */
    public Map<Integer, Boolean> getIsCheckMap() {
        return isCheckMap;
    }

    public void setIsCheckMap(Map<Integer, Boolean> isCheckMap) {
        // Copies into a new HashMap, so later changes to the caller's map do not reach this bean;
        // null becomes an empty map.
        this.isCheckMap = isCheckMap == null ? new HashMap<Integer, Boolean>()
                : new HashMap<Integer, Boolean>(isCheckMap);
    }

    @Override
    public String toString() {
        // Lists the students through StudentInfo.toString, which shows only id and name.
        return "GradeListBean{classid='" + classid + "', class_name='" + class_name
                + "', chooseNum=" + chooseNum + ", isCheckMap=" + isCheckMap
                + ", studentInfo=" + studentInfo + "}";
    }

    /**
     * A student of the class.
     */
    public static class StudentInfo implements Serializable {

        private String studentid;
        private String s_full_name;
        private String pic;

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getS_full_name() {
            return s_full_name;
        }

        public void setS_full_name(String s_full_name) {
            this.s_full_name = s_full_name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        @Override
        public String toString() {
            // pic is left out of the text.
            return "StudentInfo{studentid='" + studentid + "', s_full_name='" + s_full_name + "'}";
        }
    }
}
