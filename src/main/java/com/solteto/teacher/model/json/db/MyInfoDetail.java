/*
 * Holds a teacher's profile: identity and contact fields, location, school and teaching data,
 * certification status, picture strings, counters and a list of SpecialtyPic entries. Most fields
 * are strings passed through their accessors unchanged. A few getters turn codes into display text
 * or hide the value "0", and getCredentials_code_t writes an empty string back into a null field.
 * The object is either built empty and filled by setters or built with the long constructor, which
 * sets only the basic and teaching fields. It implements Serializable.
 */
package com.solteto.teacher.model.json.db;

import com.solteto.teacher.model.json.bean.SpecialtyPic;

import java.io.Serializable;
import java.util.List;

public class MyInfoDetail implements Serializable {
    /**
     * id : 数据库id
     * full_name : 真实姓名
     * mobile : 手机号
     * nick : 昵称
     * sex : 性别
     * pic : 头像，URL路径
     * province : 省份
     * city : 市
     * county : 区县
     * address : 详细地址
     * gps : 坐标
     * type : 老师类型
     * status : 用户状态
     * update_time : 更新时间
     * school_s : 执教学校
     * grade_s : 执教年级
     * unit_t : 所在单位
     * degrees_t : 学位名称
     * special_t : 专业所长
     * info_t : 老师简介
     * achievements_t : 老师成就
     * credentials_code_t : 证书编号
     * user_type : 老师标签
     * degrees_pic : 学位证图片
     * credentials_pic : 教师资格证图片
     * specialty_pic : 特长证书图片
     * orders_num : 订单量
     * evaluation_num : 评论量
     * teacher_pic : 老师工作照
     */

    private String id;
    private String full_name;
    private String email;
    private String mobile;
    private String nick;
    private String sex;
    private String pic;
    private String birthday;
    private String province;
    private String city;
    private String county;
    private String address;
    private String gps;
    private String type;
    private String status;
    private String update_time;
    private String school_s;
    private String grade_s;
    private String group_id_t;
    private String group_name_t;
    private String edu_age_t;
    private String unit_t;
    private String info_t;
    private String special_t;
    /**
     * Status code read by getShowAuthStatus, which names the codes "0", "1", "3" and "4".
     */
    private String auth_status_t;
    private String score;
    private String balance;
    private String is_del;
    private String accept_t;// 是否接受预约：1 接受预约；0 不接受预约
    private String school_t;
    private String specialty_t;
    private String less_price_t;
    private String experience_t;
    private String achievements_t;
    private String teacher_details;
    /**
     * Stored and returned separately from accept_t; nothing in this class keeps the two values in
     * step.
     */
    private String open_statu;// 是否接受预约：1 接受预约；0 不接受预约
    private String credentials_pic;// 资格证荣誉照
    private String degrees_pic;// 学位证荣誉照
    /**
     * Package-private, unlike the other fields, so classes in this package can reach the list
     * without going through its accessors.
     */
    List<SpecialtyPic> specialty_pics;// 特长证书荣誉照
    private String degrees_t;// 学位证名称
    private String teacher_pic;// 老师工作照
    private String user_type;// 1=> 特聘教师， 2 => 高级教师， 3 => 普通教师
    /**
     * A single string kept apart from the specialty_pics list; the two have separate accessors and
     * are never synchronised.
     */
    private String specialty_pic;
    private String orders_num;// 订单量
    private String evaluation_num;// 评论数量
    /**
     * Numeric stage code decoded by getShowGrade; as an int it is 0 when never set, which
     * getShowGrade shows as 初中.
     */
    private int course_id_t; // 老师教学阶段
    private String credentials_code_t; // 证书编号
    private int perfect;//作为判断用户信息是否完善的标识,1为完善，否则不完善
    private String subject_id;//科目编号
    private String subject_name; //科目名称
    private String name;//姓名
    private String check;//是否审核过

    public String getAnonymous() {
        return anonymous;
    }
    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }
    /**
     * Declared after its accessors, which Java allows; neither anonymous nor user_code is printed
     * by toString or set by the long constructor.
     */
    private String anonymous;
    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    private String user_code;

    /**
     * Prints id, the name fields, check, contact, location, school, teaching, status, money and
     * picture fields and the specialty_pics list through the list's own toString. It leaves out
     * course_id_t, credentials_code_t, perfect, subject_id, subject_name, anonymous and user_code.
     * Fields are printed raw, so a unit_t of "0" shows as 0 here even though getUnit_t returns an
     * empty string.
     */
    @Override
    public String toString() {
        return "MyInfoDetail{" +
                "id='" + id + '\'' +
                ", full_name='" + full_name + '\'' +
                ", name='" + name + '\'' +
                ", check='" + check + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nick='" + nick + '\'' +
                ", sex='" + sex + '\'' +
                ", pic='" + pic + '\'' +
                ", birthday='" + birthday + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", address='" + address + '\'' +
                ", gps='" + gps + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", update_time='" + update_time + '\'' +
                ", school_s='" + school_s + '\'' +
                ", grade_s='" + grade_s + '\'' +
                ", group_id_t='" + group_id_t + '\'' +
                ", group_name_t='" + group_name_t + '\'' +
                ", edu_age_t='" + edu_age_t + '\'' +
                ", unit_t='" + unit_t + '\'' +
                ", info_t='" + info_t + '\'' +
                ", special_t='" + special_t + '\'' +
                ", auth_status_t='" + auth_status_t + '\'' +
                ", score='" + score + '\'' +
                ", balance='" + balance + '\'' +
                ", is_del='" + is_del + '\'' +
                ", accept_t='" + accept_t + '\'' +
                ", school_t='" + school_t + '\'' +
                ", specialty_t='" + specialty_t + '\'' +
                ", less_price_t='" + less_price_t + '\'' +
                ", experience_t='" + experience_t + '\'' +
                ", achievements_t='" + achievements_t + '\'' +
                ", teacher_details='" + teacher_details + '\'' +
                ", open_statu='" + open_statu + '\'' +
                ", credentials_pic='" + credentials_pic + '\'' +
                ", degrees_pic='" + degrees_pic + '\'' +
                ", specialty_pics=" + specialty_pics +
                ", degrees_t='" + degrees_t + '\'' +
                ", teacher_pic='" + teacher_pic + '\'' +
                ", user_type='" + user_type + '\'' +
                ", specialty_pic='" + specialty_pic + '\'' +
                ", orders_num='" + orders_num + '\'' +
                ", evaluation_num='" + evaluation_num + '\'' +
                '}';
    }

    public void setCheck(String check){
        this.check = check;
    }
    public String getCheck(){
        return check;
    }

    /**
     * name is separate from full_name and nick; each has its own setter and toString prints all
     * three.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getSubject_id() {
        return subject_id;

    }

    public String getSubject_name() {
        return subject_name;

    }

    public void setSubject_name(String subject_name){
        this.subject_name = subject_name;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public int getCourse_id_t() {
        return course_id_t;
    }

    public void setCourse_id_t(int course_id_t) {
        this.course_id_t = course_id_t;
    }

    /**
     * Returns the raw flag; by the field's rule only 1 means complete, so the 0 of a field that
     * was never set reads as incomplete.
     */
    public int getPerfect() {
        return perfect;
    }

    public void setPerfect(int perfect) {
        this.perfect = perfect;
    }

    public void setDegrees_t(String degrees_t) {
        this.degrees_t = degrees_t;
    }

    public String getDegrees_t() {
        return degrees_t;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * Hides the value "0" by returning an empty string, so "0" reads as "" while "2" stays "2". A
     * null field comes back as null, because "0".equals(null) is false. The field itself keeps
     * "0".
     */
    public String getUser_type() {
        return "0".equals(user_type) ? "" : user_type;
    }

    /**
     * Leaves every field at its default, null for references and 0 for course_id_t and perfect, so
     * all values come only from setters.
     */
    public MyInfoDetail() {
    }

    // The second argument is accepted but not stored.
    public MyInfoDetail(String id, String age, String full_name, String email, String mobile, String nick,
                        String sex, String pic, String birthday, String province, String city, String county,
                        String address, String gps, String type, String status, String update_time,
                        String school_s, String grade_s, String group_id_t, String group_name_t, String edu_age_t,
                        String unit_t, String info_t, String special_t, String auth_status_t, String score,
                        String balance, String is_del, String accept_t, String school_t, String specialty_t,
                        String less_price_t, String experience_t, String achievements_t,
                        String teacher_details, String open_statu) {
        // Only the basic and teaching fields are assigned. name, check, the subject fields, the
        // picture fields, the counters, user_type, degrees_t, credentials_code_t, specialty_pics,
        // anonymous and user_code stay null, and course_id_t and perfect stay 0.
        this.id = id;
        this.full_name = full_name;
        this.email = email;
        this.mobile = mobile;
        this.nick = nick;
        this.sex = sex;
        this.pic = pic;
        this.birthday = birthday;
        this.province = province;
        this.city = city;
        this.county = county;
        this.address = address;
        this.gps = gps;
        this.type = type;
        this.status = status;
        this.update_time = update_time;
        this.school_s = school_s;
        this.grade_s = grade_s;
        this.group_id_t = group_id_t;
        this.group_name_t = group_name_t;
        this.edu_age_t = edu_age_t;
        this.unit_t = unit_t;
        this.info_t = info_t;
        this.special_t = special_t;
        this.auth_status_t = auth_status_t;
        this.score = score;
        this.balance = balance;
        this.is_del = is_del;
        this.accept_t = accept_t;
        this.school_t = school_t;
        this.specialty_t = specialty_t;
        this.less_price_t = less_price_t;
        this.experience_t = experience_t;
        this.achievements_t = achievements_t;
        this.teacher_details = teacher_details;
        this.open_statu = open_statu;

    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setSchool_s(String school_s) {
        this.school_s = school_s;
    }

    public void setGrade_s(String grade_s) {
        this.grade_s = grade_s;
    }

    public void setGroup_id_t(String group_id_t) {
        this.group_id_t = group_id_t;
    }

    public void setGroup_name_t(String group_name_t) {
        this.group_name_t = group_name_t;
    }

    public void setEdu_age_t(String edu_age_t) {
        this.edu_age_t = edu_age_t;
    }

    public void setUnit_t(String unit_t) {
        this.unit_t = unit_t;
    }

    public void setInfo_t(String info_t) {
        this.info_t = info_t;
    }

    public void setSpecial_t(String special_t) {
        this.special_t = special_t;
    }

    public void setAuth_status_t(String auth_status_t) {
        this.auth_status_t = auth_status_t;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setAccept_t(String accept_t) {
        this.accept_t = accept_t;
    }

    public void setSchool_t(String school_t) {
        this.school_t = school_t;
    }

    public void setSpecialty_t(String specialty_t) {
        this.specialty_t = specialty_t;
    }

    public void setLess_price_t(String less_price_t) {
        this.less_price_t = less_price_t;
    }

    public void setExperience_t(String experience_t) {
        this.experience_t = experience_t;
    }

    public void setAchievements_t(String achievements_t) {
        this.achievements_t = achievements_t;
    }

    public void setTeacher_details(String teacher_details) {
        this.teacher_details = teacher_details;
    }

    public void setOpen_statu(String open_statu) {
        this.open_statu = open_statu;
    }

    public String getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick() {
        return nick;
    }

    public String getSex() {
        return sex;
    }

    public String getPic() {
        return pic;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getGps() {
        return gps;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getSchool_s() {
        return school_s;
    }

    public String getGrade_s() {
        return grade_s;
    }

    public String getGroup_id_t() {
        return group_id_t;
    }

    public String getGroup_name_t() {
        return group_name_t;
    }

    public String getEdu_age_t() {
        return edu_age_t;
    }

    public String getUnit_t() {
        // Same rule as getUser_type: a stored "0" reads as "", and any other value, null included,
        // is returned unchanged.
        return "0".equals(unit_t) ? "" : unit_t;
    }

    public String getInfo_t() {
        return info_t;
    }

    public String getSpecial_t() {
        // Also maps "0" to "" and passes every other value through, so callers never see "0" here.
        return "0".equals(special_t) ? "" : special_t;
    }

    public String getAuth_status_t() {
        return auth_status_t;
    }

    public String getShowAuthStatus() {
        // Turns the status code into display text: "0" gives 未认证 (not certified), "1" gives 已认证
        // (certified), "3" gives 审核中 (under review) and "4" gives 认证失败 (certification failed). Any
        // other value, including "2", an empty string or null, falls through to 其它状态 (other
        // status). Because equals is called on the literals, a null field does not throw.
        return "0".equals(auth_status_t) ? "未认证" : "1".equals(auth_status_t) ? "已认证" : "3".equals(auth_status_t) ? "审核中" : "4".equals(auth_status_t) ? "认证失败" : "其它状态";
    }

    public String getScore() {
        return score;
    }

    public String getBalance() {
        // Balance is a string as received; any arithmetic on it has to parse it and handle null
        // first.
        return balance;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getAccept_t() {
        return accept_t;
    }

    public String getSchool_t() {
        return school_t;
    }

    public String getSpecialty_t() {
        return specialty_t;
    }

    public String getLess_price_t() {
        return less_price_t;
    }

    public String getExperience_t() {
        return experience_t;
    }

    public String getAchievements_t() {
        return achievements_t;
    }

    public String getTeacher_details() {
        return teacher_details;
    }

    public String getOpen_statu() {
        return open_statu;
    }

    public String getCredentials_pic() {
        return credentials_pic;
    }

    public void setCredentials_pic(String credentials_pic) {
        this.credentials_pic = credentials_pic;
    }

    public List<SpecialtyPic> getSpecialty_pics() {
        // Returns the stored list itself, so changes to it affect this object; it is null until
        // set.
        return specialty_pics;
    }

    public void setSpecialty_pics(List<SpecialtyPic> specialty_pics) {
        this.specialty_pics = specialty_pics;
    }

    public String getTeacher_pic() {
        return teacher_pic;
    }

    public void setTeacher_pic(String teacher_pic) {
        this.teacher_pic = teacher_pic;
    }

    public String getDegrees_pic() {
        return degrees_pic;
    }

    public void setDegrees_pic(String degrees_pic) {
        this.degrees_pic = degrees_pic;
    }

    public String getSpecialty_pic() {
        return specialty_pic;
    }

    public void setSpecialty_pic(String specialty_pic) {
        this.specialty_pic = specialty_pic;
    }

    public String getOrders_num() {
        return orders_num;
    }

    public void setOrders_num(String orders_num) {
        this.orders_num = orders_num;
    }

    public String getEvaluation_num() {
        return evaluation_num;
    }

    public void setEvaluation_num(String evaluation_num) {
        this.evaluation_num = evaluation_num;
    }


    public String getCredentials_code_t() {
        // Writes "" into a null field before returning it, so after the first call the field is no
        // longer null; unlike getUnit_t, this getter changes the object's state.
        if (credentials_code_t == null) {
            credentials_code_t = "";
        }
        return credentials_code_t;
    }

    public void setCredentials_code_t(String credentials_code_t) {
        this.credentials_code_t = credentials_code_t;
    }

    public String getShowGrade() {
        // Maps the stage code to display text: 0 gives 初中 (junior high), 1 gives 高中 (senior high),
        // 3 gives 小学 (primary), and any other number, 2 included, gives 其它 (other). Because an
        // unset int is 0, a profile that never received course_id_t reads as 初中.
        return course_id_t == 0 ? "初中" : course_id_t == 1 ? "高中" : (course_id_t == 3 ? "小学" : "其它");
    }

    public void setGrade(String grade) {

    }


}
