package com.solteto.teacher.zuoyeguanli;

import java.io.Serializable;

/**
 * Serializable record of one homework: its name, teacher, class, times, image addresses,
 * completion counts and state, all stored as strings except publishTime. Fields are camelCase, but
 * the accessors carry snake_case names such as getSubmit_time and setIs_pub, so any tool that maps
 * through accessors sees the snake_case property names.
 */
public class JobBean implements Serializable {

	/**
	 * 作业名称
	 */
	private String name;

	/**
	 * 发布老师名称
	 */
	private String pubName;

	/**
	 * 作业截止时间
	 */
	private String submitTime;
    /**
     * 作业创建时间
     */
	private String createTime;
	/***
	 * 发布作业班级
	 */
	private String className;
	/**
	 * 完成情况
	 */
	private String conmit;
	/**
	 * 未完成情况
	 */
	private String unconmit;
	/**
	 * Kept as the raw string the caller supplies; no values are checked here.
	 */
	private String isPub;
	/**
	 * ID(用户点击作业的标识)
	 */
	private String id;
	/**
	 * 作业发布者id
	 */
	private String userId;
	/***
	 * 问题图片url
	 */
	private String questionImgUrl;
    /**
     * 答案图片
     */
	private String answerImgUrl;
    /**
     * 发布时间
     */
	private Object publishTime;
	/**
	 * 状态
	 */
	private String type;

	/**
	 * Reads the homeId field that is declared just below.
	 */
	public String getHome_id() {
		return homeId;
	}

	public void setHome_id(String home_id) {
		this.homeId = home_id;
	}

	private String homeId;
	public String getPaper_id() {
		// Unlike the other getters, this one returns "" in place of null, so callers can test for
		// an empty value without a null check.
		return paperId == null ? "" : paperId;
	}

	public void setPaper_id(String paper_id) {
		this.paperId = paper_id;
	}

	private String paperId;
	/**
	 * An ordinary field named setType; setType(String) further down writes type, not this field,
	 * which only setSet_type changes.
	 */
	private String setType;

	public String getSet_type() {
		return setType;
	}

	public void setSet_type(String set_type) {
		this.setType = set_type;
	}

	public String getSubject_name() {
		return subjectName;
	}

	public void setSubject_name(String subject_name) {
		subjectName = subject_name;
	}

	/**
	 * 科目名称
	 */

	private String subjectName;

	public String getUnconmit() {
		return unconmit;
	}

	public void setUnconmit(String unconmit) {
		this.unconmit = unconmit;
	}

	public String getConmit() {
		return conmit;
	}

	public void setConmit(String conmit) {
		this.conmit = conmit;
	}

	/**
	 * Free-form string with plain accessors; nothing here parses it.
	 */
	private String timezone;


	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}


	public void setId(String id) {
		this.id = id;
	}

	public void setUser_id(String user_id) {
		this.userId = user_id;
	}

	public void setQuestion_img_url(String question_img_url) {
		this.questionImgUrl = question_img_url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubmit_time(String submit_time) {
		this.submitTime = submit_time;
	}

	public void setAnswer_img_url(String answer_img_url) {
		this.answerImgUrl = answer_img_url;
	}

	/**
	 * Writes the "type" state field; it is unrelated to the field named setType.
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Takes Object, so any value kind for the publish time is kept as it was given.
	 */
	public void setPublish_time(Object publish_time) {
		this.publishTime = publish_time;
	}

	public void setCreate_time(String create_time) {
		this.createTime = create_time;
	}

	public void setIs_pub(String is_pub) {
		this.isPub = is_pub;
	}

	public void setClass_name(String class_name) {
		this.className = class_name;
	}

	public void setPub_name(String pub_name) {
		this.pubName = pub_name;
	}

	public String getId() {
		return id;
	}

	public String getUser_id() {
		return userId;
	}

	public String getQuestion_img_url() {
		return questionImgUrl;
	}

	public String getName() {
		return name;
	}

	public String getSubmit_time() {
		return submitTime;
	}

	public String getAnswer_img_url() {
		return answerImgUrl;
	}

	public String getType() {
		return type;
	}

	public Object getPublish_time() {
		return publishTime;
	}

	public String getCreate_time() {
		return createTime;
	}

	public String getIs_pub() {
		return isPub;
	}

	public String getClass_name() {
		return className;
	}

	public String getPub_name() {
		return pubName;
	}
}
