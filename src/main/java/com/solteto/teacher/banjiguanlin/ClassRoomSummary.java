/*
 * Bean with getter and setter pairs for four fields; res holds the list of ClassRoomBean entries.
 * The snake_case names are what a property-based mapper such as fastjson matches against reply
 * keys, so renaming an accessor changes the key it binds.
 */
package com.solteto.teacher.banjiguanlin;

import java.util.List;

public class ClassRoomSummary {
    private int read_nums;

    public int getRead_nums() {
        return read_nums;
    }

    public void setRead_nums(int read_nums) {
        this.read_nums = read_nums;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public List<ClassRoomBean> getRes() {
        return res;
    }

    public void setRes(List<ClassRoomBean> res) {
        this.res = res;
    }

    private int read_status;
    private String teacher_name;
    private List<ClassRoomBean> res;
}
