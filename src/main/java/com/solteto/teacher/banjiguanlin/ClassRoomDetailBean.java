/*
 * Serializable record for one student in a class's detail data. Setters store values unchanged.
 * Several getters turn them into display text instead: null full name, mobile, info and back
 * fields become "", and the sex code becomes a label. The remaining getters return the stored
 * values as they are, nulls included.
 */
package com.solteto.teacher.banjiguanlin;

import java.io.Serializable;

/**
 * 班级详情数据
 */
public class ClassRoomDetailBean implements Serializable {

    private String classInfoId;
    private String id;
    private String userCode;
    private String nick;
    private String fullName;
    private String pic;
    private String mobile;
    private String sex;
    private String birthday;
    private String schoolS;
    private String address;
    private String infoT;
    private String sBack;
    private String noteName;

    public String getClassinfoid() {
        return classInfoId;
    }

    public String getId() {
        return id;
    }

    public String getUser_code() {
        return userCode;
    }

    public String getNick() {
        return nick;
    }

    public String getFull_name() {
        // Never returns null, so the name can go straight into a view.
        return (fullName == null ? "" : fullName);
    }

    public String getPic() {
        return pic;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getSex() {
        // "0" gives 保密 and "1" gives 男. Any other value, including null, gives 女.
        return "0".equals(sex) ? "保密" : ("1".equals(sex) ? "男"
                : "女");
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSchool_s() {
        return schoolS;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfo_t() {
        return infoT == null ? "" : infoT;
    }

    public void setInfo_t(String infoT) {
        this.infoT = infoT;
    }

    public String getS_back() {
        return sBack == null ? "" : sBack;
    }

    public void setS_back(String sBack) {
        this.sBack = sBack;
    }

    public String getNote_name() {
        return noteName;
    }

    public void setNote_name(String noteName) {
        this.noteName = noteName;
    }

    public void setClassinfoid(String classInfoId) {
        this.classInfoId = classInfoId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_code(String userCode) {
        this.userCode = userCode;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setFull_name(String fullName) {
        this.fullName = fullName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSchool_s(String schoolS) {
        this.schoolS = schoolS;
    }
}
