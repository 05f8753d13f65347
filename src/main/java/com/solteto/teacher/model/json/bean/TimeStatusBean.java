/*
 * Keeps the no-disturb setting as four Strings with plain getters and setters. Neither the times
 * nor the status are parsed or checked here, so their format and the meaning of each status value
 * are set by whatever code fills the bean.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * The no-disturb period for messages: start and end times and whether it is on.
 */
public class TimeStatusBean implements Serializable {

    private String id;
    private String start_time;
    private String end_time;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
