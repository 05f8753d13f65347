/*
 * Holds one course record as plain mutable state. Every field is a String except class_way, which
 * is a list of ClassWayBean. Each getter and setter stores or returns the value as given, with no
 * checks or copies, so any field may be null. The getter returns the same list object that was
 * set, so changes made through it show in this bean. Because the class is Serializable, the
 * ClassWayBean elements must also be serializable when the bean is written into a Bundle or Intent
 * extra.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course the teacher offers (a "goods"): grade and subject, name, lesson length, discount,
 * content, and the ways of teaching with their prices.
 */
public class SubjectSetBean implements Serializable {

    private String id;
    private String grade_id;
    private String grade_name;
    private String subject_id;
    private String subject_name;
    private String goodsName;
    /**
     * Lesson length and discount are kept as text, so a caller that needs a number must parse them
     * and handle null or non-numeric values.
     */
    private String classTime;
    private String classDiscount;
    private String course_content;
    /**
     * Starts as null, not as an empty list, until setClass_way is called.
     */
    private List<ClassWayBean> class_way;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public String getClassDiscount() {
        return classDiscount;
    }

    public void setClassDiscount(String classDiscount) {
        this.classDiscount = classDiscount;
    }

    public String getCourse_content() {
        return course_content;
    }

    public void setCourse_content(String course_content) {
        this.course_content = course_content;
    }

    public List<ClassWayBean> getClass_way() {
        return class_way;
    }

    public void setClass_way(List<ClassWayBean> class_way) {
        this.class_way = class_way;
    }
}
