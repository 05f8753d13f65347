/*
 * Keeps the logged-in account data: username, token, password, contact and profile strings, a uid,
 * a unit string and int counters and flags. Most accessors pass values through. getUsername and
 * getPwd read null as an empty string but leave the field unchanged.
 */
package com.solteto.teacher.model.json.db;

public class UserInfo {
    private String username;
    private String token;
    private String pwd;

    private String mobile;
    private String full_name;
    private String nick;
    private String pic;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;
    private int class_request_nums;//未处理待上课订单数量
    /**
     * An int flag, so it reads as 0 whenever it was never set.
     */
    private int is_coach;
    private String pay_pass;
    private int sign_status;

    public int getClass_request_nums() {
        return class_request_nums;
    }

    public void setClass_request_nums(int class_request_nums) {
        this.class_request_nums = class_request_nums;
    }

    public int getIs_coach() {
        return is_coach;
    }

    public void setIs_coach(int is_coach) {
        this.is_coach = is_coach;
    }

    public String getPay_pass() {
        return pay_pass;
    }

    public void setPay_pass(String pay_pass) {
        this.pay_pass = pay_pass;
    }

    public int getSign_status() {
        return sign_status;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }

    /**
     * Lists username, token, pwd, mobile, full_name, nick and pic from the raw fields, so a null
     * username or pwd prints as null here even though the getters return empty strings. uid,
     * unit_t and the int fields are left out.
     */
    @Override
    public String toString() {
        return "User{" +
                "username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", pwd='" + pwd + '\'' +
                ", mobile='" + mobile + '\'' +
                ", full_name='" + full_name + '\'' +
                ", nick='" + nick + '\'' +
                ", pic='" + pic + '\'' +

                '}';
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }


    public String getUsername() {
        // Maps null to an empty string on each call without storing it, so the field itself can
        // still be null.
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        // Follows the same null-to-empty rule as getUsername and also leaves the field unchanged.
        return pwd == null ? "" : pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
 
    public String getToken() {
        // Unlike username and pwd, the token is returned raw and may be null.
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnit_t() {
		return unit_t;
	}

	public void setUnit_t(String unit_t) {
		this.unit_t = unit_t;
	}
	
	private String unit_t;

}
