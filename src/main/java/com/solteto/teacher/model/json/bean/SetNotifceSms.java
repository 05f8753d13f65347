/*
 * Holds one settings record of SMS switches plus its id, user_id, status, is_del and create and
 * update times, all as Strings. It can be built empty and filled through setters, or in one call
 * with every field; neither path checks or converts values, so a switch holds whatever it was
 * given, not only "1" or "0".
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * The teacher's SMS notice switches, "1" on and "0" off, one per event (order added, paid,
 * cancelled; lesson booked, confirmed, cancelled, a day and an hour before; message; money).
 */
public class SetNotifceSms implements Serializable {

    private String id;
    private String user_id;
    /**
     * Each *_status_t field is one switch; compare with equals("1") rather than ==, since the
     * values are Strings.
     */
    private String order_add_status_t;
    private String order_pay_status_t;
    private String order_cancel_status_t;
    private String course_appointment_status_t;
    private String course_confirm_status_t;
    private String course_cancel_status_t;
    private String course_day_before_status_t;
    private String course_hour_before_status_t;
    /**
     * money comes before message here and in the constructor's arguments, the reverse of the class
     * note.
     */
    private String money_status_t;
    private String message_status_t;
    /**
     * status and is_del are not among the switches; the code gives them no meaning beyond storing
     * text.
     */
    private String status;
    private String is_del;
    /**
     * Both times are stored as text, unparsed.
     */
    private String create_time;
    private String update_time;

    /**
     * Keeps a no-arg constructor, which tools that create the object and then call setters need;
     * Java drops the implicit one once another constructor is declared.
     */
    public SetNotifceSms() {
    }

    /**
     * Takes all sixteen fields in declaration order; every argument is a String, so the compiler
     * cannot catch two swapped arguments, such as order_pay_status_t and order_cancel_status_t,
     * and a wrong order silently mixes up the switches.
     */
    public SetNotifceSms(String id, String user_id, String order_add_status_t,
            String order_pay_status_t, String order_cancel_status_t,
            String course_appointment_status_t, String course_confirm_status_t,
            String course_cancel_status_t, String course_day_before_status_t,
            String course_hour_before_status_t, String money_status_t, String message_status_t,
            String status, String is_del, String create_time, String update_time) {
        // Plain assignment, field by field; no argument is checked for null or value.
        this.id = id;
        this.user_id = user_id;
        this.order_add_status_t = order_add_status_t;
        this.order_pay_status_t = order_pay_status_t;
        this.order_cancel_status_t = order_cancel_status_t;
        this.course_appointment_status_t = course_appointment_status_t;
        this.course_confirm_status_t = course_confirm_status_t;
        this.course_cancel_status_t = course_cancel_status_t;
        this.course_day_before_status_t = course_day_before_status_t;
        this.course_hour_before_status_t = course_hour_before_status_t;
        this.money_status_t = money_status_t;
        this.message_status_t = message_status_t;
        this.status = status;
        this.is_del = is_del;
        this.create_time = create_time;
        this.update_time = update_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_add_status_t() {
        return order_add_status_t;
    }

    /**
     * Like every setter here, it changes only this object; nothing in the class sends the change
     * anywhere.
     */
    public void setOrder_add_status_t(String order_add_status_t) {
        this.order_add_status_t = order_add_status_t;
    }

    public String getOrder_pay_status_t() {
        return order_pay_status_t;
    }

    public void setOrder_pay_status_t(String order_pay_status_t) {
        this.order_pay_status_t = order_pay_status_t;
    }

    public String getOrder_cancel_status_t() {
        return order_cancel_status_t;
    }

    public void setOrder_cancel_status_t(String order_cancel_status_t) {
        this.order_cancel_status_t = order_cancel_status_t;
    }

    public String getCourse_appointment_status_t() {
        return course_appointment_status_t;
    }

    public void setCourse_appointment_status_t(String course_appointment_status_t) {
        this.course_appointment_status_t = course_appointment_status_t;
    }

    public String getCourse_confirm_status_t() {
        return course_confirm_status_t;
    }

    public void setCourse_confirm_status_t(String course_confirm_status_t) {
        this.course_confirm_status_t = course_confirm_status_t;
    }

    public String getCourse_cancel_status_t() {
        return course_cancel_status_t;
    }

    public void setCourse_cancel_status_t(String course_cancel_status_t) {
        this.course_cancel_status_t = course_cancel_status_t;
    }

    public String getCourse_day_before_status_t() {
        return course_day_before_status_t;
    }

    public void setCourse_day_before_status_t(String course_day_before_status_t) {
        this.course_day_before_status_t = course_day_before_status_t;
    }

    public String getCourse_hour_before_status_t() {
        return course_hour_before_status_t;
    }

    public void setCourse_hour_before_status_t(String course_hour_before_status_t) {
        this.course_hour_before_status_t = course_hour_before_status_t;
    }

    public String getMoney_status_t() {
        return money_status_t;
    }

    public void setMoney_status_t(String money_status_t) {
        this.money_status_t = money_status_t;
    }

    public String getMessage_status_t() {
        return message_status_t;
    }

    public void setMessage_status_t(String message_status_t) {
        this.message_status_t = message_status_t;
    }

    /**
     * Returns the stored text; empty, null and "0" are not told apart here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returned as stored; the class does not filter out records marked deleted.
     */
    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
