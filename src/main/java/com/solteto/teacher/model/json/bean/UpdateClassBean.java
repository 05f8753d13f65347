package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * The new time of one lesson, sent as a JSON array in "updtate_data" when a lesson is moved
 * (ApiRequests.EditClass).
 */
public class UpdateClassBean implements Serializable {

    /**
     * curr_det_id names the lesson being moved; course_date and course_time are its new date and
     * time, both as text.
     */
    private String curr_det_id;
    private String course_date;
    private String course_time;

    public String getCurr_det_id() {
        return curr_det_id;
    }

    public void setCurr_det_id(String curr_det_id) {
        this.curr_det_id = curr_det_id;
    }

    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
    }

    public String getCourse_time() {
        return course_time;
    }

    public void setCourse_time(String course_time) {
        this.course_time = course_time;
    }
}
