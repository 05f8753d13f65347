/*
 * Plain data holder for one student's details. Every field is a String with a matching getter and
 * setter, and the setters store what they are given with no check or conversion. Fields stay null
 * until set, and the getters then return null.
 */
package com.solteto.teacher.student;

public class StudentInfo {

    private String name;
    private String imgUrl;
    private String sex;

    private String restlearn;
    private String restclass;
    private String resthomework;
    /**
     * Kept as text like the other fields, so any caller doing arithmetic with it must parse it
     * first and handle null or non-numeric values.
     */
    private String balance;
    /**
     * Accessor names keep the underscore as written, for example getUser_code, setFull_name and
     * getSchool_t, so renaming a field also changes the accessor names that callers use.
     */
    private String user_code;
    private String pic;
    private String mobile;
    private String full_name;
    private String address;
    private String school_t;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRestlearn() {
        return restlearn;
    }

    public void setRestlearn(String restlearn) {
        this.restlearn = restlearn;
    }

    public String getRestclass() {
        return restclass;
    }

    public void setRestclass(String restclass) {
        this.restclass = restclass;
    }

    public String getResthomework() {
        return resthomework;
    }

    public void setResthomework(String resthomework) {
        this.resthomework = resthomework;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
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

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSchool_t() {
        return school_t;
    }

    public void setSchool_t(String school_t) {
        this.school_t = school_t;
    }
}
