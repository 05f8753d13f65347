/*
 * Holds one student's entry in a homework submission list, with fields named in snake_case and a
 * helper that picks a display name.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.utils.StringUtils;

public class StudentHomeworkBean {
	private String full_name;
	private String mobile;
	private String type;
	private String pic;
	private String user_id;
	private String user_name;
	private String type_name;
	private String correct_status;
	
	public String getCorrect_status() {
		return correct_status;
	}

	public void setCorrect_status(String correct_status) {
		this.correct_status = correct_status;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	/**
	 * Null becomes "", so callers can display this value directly; the other getters return null
	 * as stored.
	 */
	public String getFull_name() {
		if(full_name==null){
			return "";
		}else{
			return full_name;
		}
	}

	public String getMobile() {
		return mobile;
	}

	public String getType() {
		return type;
	}

	public String getPic() {
		return pic;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getType_name() {
		return type_name;
	}

	/**
	 * Picks a display name by fallback: full_name, then user_name, then mobile, skipping any value
	 * that StringUtils.isEmpty rejects. For example, an empty full_name with user_name "s1" gives
	 * "s1", and when all three are empty it returns "".
	 */
	public String getStudentName(){
		if(!StringUtils.isEmpty(full_name)){
			return full_name;
		}else if(!StringUtils.isEmpty(user_name)){
			return user_name;
		}else if(!StringUtils.isEmpty(mobile)){
			return mobile;
		}else{
			return "";
		}
	}
	
}
