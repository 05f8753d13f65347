/*
 * Gathers a teacher's profile into one object: ten String fields for texts and counts, and four
 * lists of TeachAreaBean, CodeNameBean, GoodsInfo and GradeSubject. The getters and setters store
 * and return values as given, with no parsing, defaults or copies. The list fields therefore share
 * the caller's list object, and any field may be null. The class does not implement Serializable,
 * unlike SubjectSetBean and TeacherSummaryBean.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

/**
 * A teacher's public home page: profile texts, counts, teaching areas and methods, the courses
 * on sale with their prices, and the grades and subjects taught.
 */
public class TeacherDetailBean {

    private String user_code;
    private String head_pic;
    private String info_t; // 简介
    private String special_t; // 教学特点
    private String edu_age_t; // 教龄
    /**
     * The counts and the rate below are held as text, not numbers, so parse them with care,
     * because null or non-digit values reach the caller unchanged.
     */
    private String eval_num; // 评价条数
    private String eval_good; // 好评率（百分数）
    private String identify_num; // 认证项数
    private String total_teach_time; // 授课小时数
    /**
     * Holds the number of students as text, like the counts above, and needs the same parsing
     * before any arithmetic.
     */
    private String student_num;
    /**
     * Each of the four lists is null until its setter runs; nothing here replaces null with an
     * empty list, so check before iterating.
     */
    private List<TeachAreaBean> teach_area;
    private List<CodeNameBean> teach_method;
    /**
     * Prices use the GoodsInfo type, and the grade and subject pairs below use GradeSubject;
     * neither is SubjectSetBean.
     */
    private List<GoodsInfo> course_prices;
    private List<GradeSubject> class_course;

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getInfo_t() {
        return info_t;
    }

    public void setInfo_t(String info_t) {
        this.info_t = info_t;
    }

    public String getSpecial_t() {
        return special_t;
    }

    public void setSpecial_t(String special_t) {
        this.special_t = special_t;
    }

    public String getEdu_age_t() {
        return edu_age_t;
    }

    public void setEdu_age_t(String edu_age_t) {
        this.edu_age_t = edu_age_t;
    }

    public String getEval_num() {
        return eval_num;
    }

    public void setEval_num(String eval_num) {
        this.eval_num = eval_num;
    }

    public String getEval_good() {
        return eval_good;
    }

    public void setEval_good(String eval_good) {
        this.eval_good = eval_good;
    }

    public String getIdentify_num() {
        return identify_num;
    }

    public void setIdentify_num(String identify_num) {
        this.identify_num = identify_num;
    }

    public String getTotal_teach_time() {
        return total_teach_time;
    }

    public void setTotal_teach_time(String total_teach_time) {
        this.total_teach_time = total_teach_time;
    }

    public String getStudent_num() {
        return student_num;
    }

    public void setStudent_num(String student_num) {
        this.student_num = student_num;
    }

    public List<TeachAreaBean> getTeach_area() {
        return teach_area;
    }

    public void setTeach_area(List<TeachAreaBean> teach_area) {
        this.teach_area = teach_area;
    }

    public List<CodeNameBean> getTeach_method() {
        return teach_method;
    }

    public void setTeach_method(List<CodeNameBean> teach_method) {
        this.teach_method = teach_method;
    }

    public List<GoodsInfo> getCourse_prices() {
        return course_prices;
    }

    public void setCourse_prices(List<GoodsInfo> course_prices) {
        this.course_prices = course_prices;
    }

    public List<GradeSubject> getClass_course() {
        return class_course;
    }

    public void setClass_course(List<GradeSubject> class_course) {
        this.class_course = class_course;
    }
}
