/*
 * Holds one request to join a class: who sent it, the message, the response and its timestamps,
 * the target class, and the requester's profile. The getters and setters are plain pass-throughs,
 * except getFull_name, which can substitute the mobile number. Every value is kept as a String
 * except from_uid, which is an int.
 */
package com.solteto.teacher.banjiguanlin;

public class JoinRequestBean {

	private String id;
	private int from_uid;
	private String respond;
	private String respond_time;
	private String create_time;
	private String request_msg;
	private String class_id;
	private String class_name;
	private String class_introduction;

	private String sex;
	private String full_name;
	private String mobile;
	private String pic;

	public void setId(String id) {
		this.id = id;
	}

	public void setFrom_uid(int from_uid) {
		this.from_uid = from_uid;
	}

	public void setRespond(String respond) {
		this.respond = respond;
	}

	public void setRespond_time(String respond_time) {
		this.respond_time = respond_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setRequest_msg(String request_msg) {
		this.request_msg = request_msg;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public void setClass_introduction(String class_introduction) {
		this.class_introduction = class_introduction;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getId() {
		return id;
	}

	public int getFrom_uid() {
		return from_uid;
	}

	public String getRespond() {
		return respond;
	}

	public String getRespond_time() {
		return respond_time;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getRequest_msg() {
		return request_msg;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getClass_name() {
		return class_name;
	}

	public String getClass_introduction() {
		return class_introduction;
	}

	public String getSex() {
		return sex;
	}

	/**
	 * Falls back to the mobile number only when full_name is exactly the empty string. So
	 * full_name "" returns the mobile, while a null full_name is returned as null because
	 * null.equals is never reached and "".equals(null) is false.
	 */
	public String getFull_name() {
		if ("".equals(full_name)) {
			return mobile;
		}
		return full_name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPic() {
		return pic;
	}
}
