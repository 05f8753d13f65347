/*
 * Holds a lesson's fields with getters and setters and adds one derived value, getTimeHour. That
 * value is worked out from the "HH:mm" begin and end strings through minutesOfDay.
 * @JSONField(serialize = false) keeps the derived value out of fastjson's output, so only the
 * stored fields are written.
 */
package com.solteto.teacher.model.json;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A lesson as the month schedule lists it under its day: student, grade and subject, begin and
 * end time ("HH:mm") and state (0 待确认上课, 1 待上课, 2 待确认课酬, 3 已完成).
 */
public class CourseInfo {

    private String curr_det_id;
    private String full_name;
    private String pic;
    private String grade_name;
    private String subject_name;
    private String beginTime;
    private String endTime;
    private int course_state;

    public String getCurr_det_id() {
        return curr_det_id;
    }

    public void setCurr_det_id(String curr_det_id) {
        this.curr_det_id = curr_det_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCourse_state() {
        return course_state;
    }

    public void setCourse_state(int course_state) {
        this.course_state = course_state;
    }

    /**
     * The length of the lesson as {hours, minutes}, from begin to end time; {0, 0} when either
     * is missing or not "HH:mm".
     */
    @JSONField(serialize = false)
    public int[] getTimeHour() {
        // For example, "09:30" gives 570 and "11:15" gives 675, so the length is 105 minutes,
        // returned as {1, 45}.
        int begin = minutesOfDay(beginTime);
        int end = minutesOfDay(endTime);
        // An unreadable end gives -1, which is below any valid begin. An end before the begin,
        // such as "23:00" to "01:00", also gives {0, 0}.
        if (begin < 0 || end < begin) {
            return new int[]{0, 0};
        }
        int length = end - begin;
        return new int[]{length / 60, length % 60};
    }

    private static int minutesOfDay(String time) {
        if (time == null) {
            return -1;
        }
        // Only the first two parts are used: "9:05:00" gives 545, while "9" has one part and gives
        // -1. Minutes are not range-checked, so "10:75" gives 675.
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            // Non-numeric parts such as "ab:cd" raise NumberFormatException and give -1.
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
