/*
 * Holds one coach application as string fields that use the server's key names. The setters store
 * values as given. A few getters normalize on the way out, so callers that put values into views
 * or request bodies get "" instead of null. The grade getters also treat the literal text "null"
 * as missing, for both the one-to-one grade and the homework grade.
 */
package com.solteto.teacher.coach;

public class CoachApplyInfo {

    private String id;
    private String user_id;
    private String user_name;
    private String identification_card;
    private String user_photo;
    private String subject_id;
    private String section;
    private String grade_id;
    private String user_introduction;
    private String user_charge;
    private String user_mobile;
    /**
     * Times stay as the text they arrived as; nothing here parses them.
     */
    private String create_time;
    private String status;
    private String is_allow;
    private String is_on;
    private String is_display;
    private String user_state;
    private String auth_time;
    private String now_room_id;
    private String teach_features;
    private String remark;
    private String subject_name;

    /**
     * Homework subject and grade are kept apart from subject_id and grade_id, matching the
     * separate homework_subject_id and homework_grade_id keys that CoachApi.submit sends.
     */
    private String homework_subject_id;
    private String homework_subject_name;
    private String homework_grade_id;

    public String getHomework_subject_name() {
        return homework_subject_name;
    }

    public void setHomework_subject_name(String homework_subject_name) {
        this.homework_subject_name = homework_subject_name;
    }

    public String getHomework_subject_id() {
        return homework_subject_id;
    }

    public void setHomework_subject_id(String homework_subject_id) {
        this.homework_subject_id = homework_subject_id;
    }

    /**
     * These three fields are package-visible, unlike the rest, so classes in this package can read
     * them without the getters.
     */
    String user_school;
    String user_seniority;
    String user_title;

    public String getUser_school() {
        return user_school;
    }

    public void setUser_school(String user_school) {
        this.user_school = user_school;
    }

    public String getUser_seniority() {
        return user_seniority;
    }

    public void setUser_seniority(String user_seniority) {
        this.user_seniority = user_seniority;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setIdentification_card(String identification_card) {
        this.identification_card = identification_card;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setUser_introduction(String user_introduction) {
        this.user_introduction = user_introduction;
    }

    public void setUser_charge(String user_charge) {
        this.user_charge = user_charge;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIs_allow(String is_allow) {
        this.is_allow = is_allow;
    }

    public void setIs_on(String is_on) {
        this.is_on = is_on;
    }

    public void setIs_display(String is_display) {
        this.is_display = is_display;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public void setAuth_time(String auth_time) {
        this.auth_time = auth_time;
    }

    public void setNow_room_id(String now_room_id) {
        this.now_room_id = now_room_id;
    }

    public void setTeach_features(String teach_features) {
        this.teach_features = teach_features;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getIdentification_card() {
        return identification_card;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSection() {
        return section;
    }

    /**
     * Returns "" when grade_id is null or the text "null"; for example, a stored "null" reads as
     * "", while "5" comes back unchanged.
     */
    public String getGrade_id() {
        return null != grade_id && !"null".equals(grade_id) ? grade_id : "";
    }

    /**
     * Null becomes "", so the text can be shown or sent without a check; an empty string passes
     * through as it is.
     */
    public String getUser_introduction() {
        return null != user_introduction ? user_introduction : "";
    }

    public String getUser_charge() {
        return user_charge;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_allow() {
        return is_allow;
    }

    public String getIs_on() {
        return is_on;
    }

    public String getIs_display() {
        return is_display;
    }

    public String getUser_state() {
        return user_state;
    }

    public String getAuth_time() {
        return auth_time;
    }

    public String getNow_room_id() {
        return now_room_id;
    }

    /**
     * Uses the same null-to-"" rule as getUser_introduction, but keeps the text "null", unlike the
     * grade getters.
     */
    public String getTeach_features() {
        return null != teach_features ? teach_features : "";
    }

    public String getRemark() {
        return remark;
    }

    public String getSubject_name() {
        return subject_name;
    }

    /**
     * Mirrors getGrade_id: null or "null" gives "", and any other value is returned as stored.
     */
    public String getHomework_grade_id() {
        return null != homework_grade_id && !"null".equals(homework_grade_id) ? homework_grade_id : "";
    }

    /**
     * Stores the value raw; SubjectSelectListener writes the joined grade ids here, and
     * normalizing happens only when the value is read.
     */
    public void setHomework_grade_id(String homework_grade_id) {
        this.homework_grade_id = homework_grade_id;
    }
}
