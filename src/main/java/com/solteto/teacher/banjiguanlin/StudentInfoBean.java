/*
 * Data holder for one student or user record. The fields are camelCase, but most accessors use
 * underscore names such as full_name, note_name and user_code, so a mapper that works through bean
 * accessors binds keys by those names, not by the field names. getSex is the only getter that
 * transforms its value; every other getter returns the stored field.
 */
package com.solteto.teacher.banjiguanlin;

public class StudentInfoBean {

    private String id;
    //备注
    private String noteName;
    private String fullName;
    //昵称
    private String nickname;
    //性别
    private String sex;
    private String type;
    private String degreesT;
    //专长，特长
    private String specialtyT;
    //头像
    private String pic;
    //学校
    private String schoolT;
    //手机号
    private String mobile;
    //生日
    private String birthday;
    private String school;
    //地址
    private String address;
    //第一个字母
    private String firstLetter;
    private String isDel;
    private String uuid;
    //用户编码
    private String userCode;
    /**
     * Stays 0 until setCan_invite is called.
     */
    private int canInvite;
    private String student_id;
    //是否加入班级
    private boolean is_join;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Named isIs_join so that, under bean naming rules, the boolean property is is_join.
     */
    public boolean isIs_join() {
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFull_name(String full_name) {
        this.fullName = full_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNote_name(String note_name) {
        this.noteName = note_name;
    }

    public void setDegrees_t(String degrees_t) {
        this.degreesT = degrees_t;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSpecialty_t(String specialty_t) {
        this.specialtyT = specialty_t;
    }

    public void setSchool_t(String school_t) {
        this.schoolT = school_t;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setFirst_letter(String first_letter) {
        this.firstLetter = first_letter;
    }

    public void setIs_del(String is_del) {
        this.isDel = is_del;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUser_code(String user_code) {
        this.userCode = user_code;
    }

    public void setCan_invite(int can_invite) {
        this.canInvite = can_invite;
    }

    public String getId() {
        return id;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast or call
     * toString; null passes through unchanged.
     */
    public Object getNote_name() {
        return noteName;
    }

    public String getFull_name() {
        return fullName;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Any value other than "0" or "1", including null, reads as 女, and the raw code cannot be read
     * back through this getter.
     */
    public String getSex() {
        /**
         * 0 保密
         * 1 男
         */
        return "0".equals(sex) ? "保密" : "1".equals(sex) ? "男" : "女";
    }

    public String getType() {
        return type;
    }

    /**
     * Returns Object, like getNote_name.
     */
    public Object getDegrees_t() {
        return degreesT;
    }

    public String getSpecialty_t() {
        return specialtyT;
    }

    public String getSchool_t() {
        return schoolT;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns Object, like getNote_name.
     */
    public Object getBirthday() {
        return birthday;
    }

    public String getSchool() {
        return school;
    }

    /**
     * Returns Object, like getNote_name.
     */
    public Object getAddress() {
        return address;
    }

    public String getFirst_letter() {
        return firstLetter;
    }

    public String getIs_del() {
        return isDel;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUser_code() {
        return userCode;
    }

    /**
     * Returns 0 when can_invite was never set.
     */
    public int getCan_invite() {
        return canInvite;
    }


}
