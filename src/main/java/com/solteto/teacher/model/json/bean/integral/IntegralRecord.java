/*
 * Holds one points entry as three strings: the integral amount, its time and its type. Nothing is
 * parsed, so numbers and times stay in the form they were set.
 */
package com.solteto.teacher.model.json.bean.integral;

public class IntegralRecord {
    private String integral;
    private String time;
    private String type;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
