/*
 * Plain holder for one micro-lesson entry of the kind kept in HomeWorkQuestion's wkData list, with
 * a setter and getter per field and no logic.
 */
package com.solteto.teacher.bean.paperHomeWork;

public class MicroLesson {

	private String id;
	/**
	 * The only numeric field; it reads 0 until set.
	 */
	private int user_id;
	private String questionid;
	private String price;
	private String user_name;
	private String unit_t;
	private String wk_url;
	private String weike_title;
	
	
	/**
	 * Accessor names keep the fields' underscores, so each property name matches its field.
	 */
	public String getWeike_title() {
		return weike_title;
	}
	public void setWeike_title(String weike_title) {
		this.weike_title = weike_title;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public void setQuestionid(String questionid) {
		this.questionid = questionid;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setUnit_t(String unit_t) {
		this.unit_t = unit_t;
	}
	public void setWk_url(String wk_url) {
		this.wk_url = wk_url;
	}
	public String getId() {
		return id;
	}
	public int getUser_id() {
		return user_id;
	}
	public String getQuestionid() {
		return questionid;
	}
	public String getPrice() {
		return price;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getUnit_t() {
		return unit_t;
	}
	public String getWk_url() {
		return wk_url;
	}
}
