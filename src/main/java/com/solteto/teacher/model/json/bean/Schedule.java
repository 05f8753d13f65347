/*
 * Flat serializable record of one lesson, with int ids and counters and Strings for dates, times
 * and display text as the server sends them. Nothing here parses show_date or course_time or
 * checks that week_day agrees with show_date; the class only stores, returns and prints values.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * One lesson of the teacher's timetable, as listed per weekday (JsonOneWeekSchedule) and shown
 * by OrderWaitActivity.
 */
public class Schedule implements Serializable {

    private int curr_det_id; // 课程明细id
    /**
     * An int like curr_det_id; a missing key leaves 0, which cannot be told apart from a real id
     * of 0.
     */
    private int student_id;
    private String full_name; // 学生姓名
    private String name; // 课程名称
    private String pic; // 学生头像
    /**
     * Kept as a String, so leading zeros and a leading plus sign survive.
     */
    private String mobile;
    /**
     * grade_name and subject_name are display names only; this record keeps no ids for them.
     */
    private String grade_name;
    private String subject_name;
    /**
     * Stored as given; week_day is a separate field and is not derived from this date.
     */
    private String show_date; // 上课日期
    private String week_day; // 星期几，不带"周"
    /**
     * Held as one String for the whole time span; start and end are not split out here.
     */
    private String course_time; // 上课时间段
    private int time_interval; // 单次课时长
    private String teacher_way; // 上课方式
    /**
     * An int code held beside the text teacher_way; nothing here keeps the two in step.
     */
    private int classWay;
    private int been_class; // 已上课次
    /**
     * Any int is accepted; nothing checks that the value lies in 0 to 3.
     */
    private int course_state; // 0 待确认上课, 1 待上课, 2 待确认课酬, 3 已完成
    private String course_state_ex; // course_state 的文字
    private String message; // 备注

    public int getCurr_det_id() {
        return curr_det_id;
    }

    public void setCurr_det_id(int curr_det_id) {
        this.curr_det_id = curr_det_id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getShow_date() {
        return show_date;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }

    public String getWeek_day() {
        return week_day;
    }

    public void setWeek_day(String week_day) {
        this.week_day = week_day;
    }

    public String getCourse_time() {
        return course_time;
    }

    public void setCourse_time(String course_time) {
        this.course_time = course_time;
    }

    public int getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(int time_interval) {
        this.time_interval = time_interval;
    }

    public String getTeacher_way() {
        return teacher_way;
    }

    public void setTeacher_way(String teacher_way) {
        this.teacher_way = teacher_way;
    }

    public int getClassWay() {
        return classWay;
    }

    /**
     * Does not touch teacher_way.
     */
    public void setClassWay(int classWay) {
        this.classWay = classWay;
    }

    public int getBeen_class() {
        return been_class;
    }

    public void setBeen_class(int been_class) {
        this.been_class = been_class;
    }

    public int getCourse_state() {
        return course_state;
    }

    /**
     * Changes only the number; course_state_ex keeps its old text until it is set as well.
     */
    public void setCourse_state(int course_state) {
        this.course_state = course_state;
    }

    public String getCourse_state_ex() {
        return course_state_ex;
    }

    public void setCourse_state_ex(String course_state_ex) {
        this.course_state_ex = course_state_ex;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, mobile and message included.
        return "Schedule{curr_det_id=" + curr_det_id + ", student_id=" + student_id
                + ", full_name='" + full_name + "', name='" + name + "', pic='" + pic
                + "', mobile='" + mobile + "', grade_name='" + grade_name
                + "', subject_name='" + subject_name + "', show_date='" + show_date
                + "', week_day='" + week_day + "', course_time='" + course_time
                + "', time_interval=" + time_interval + ", teacher_way='" + teacher_way
                + "', classWay=" + classWay + ", been_class=" + been_class
                + ", course_state=" + course_state + ", course_state_ex='" + course_state_ex
                + "', message='" + message + "'}";
    }
}
