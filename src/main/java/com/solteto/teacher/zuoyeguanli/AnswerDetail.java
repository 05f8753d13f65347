/*
 * Holds one answer record as plain getters and setters, with its images kept in two forms: one
 * string in answer_img_url and a list of AnswerImg objects in source. getAnswerList is the only
 * derived value. It turns answer_img_url into a list through ImageListUtil.getImgList, the helper
 * TakePhotosFragment also uses for image data that is not a JSON array.
 */
package com.solteto.teacher.zuoyeguanli;

import java.util.List;

public class AnswerDetail {
	private String id;
	private String user_id;
	private String question_img_url;
	private String name;
	/**
	 * The three time fields are long primitives, so a record with no value reads back as 0 rather
	 * than null.
	 */
	private long submit_time;
	private String answer_img_url;
	private String type;
	private long publish_time;
	private long create_time;
	/**
	 * is_pub is kept as a String; other classes in this package compare it to "1" and "2".
	 */
	private String is_pub;
	private String subject_id;
	private String note;
	private List<AnswerImg> source;
	
	
	public String getNote() {
		return note;
	}


	public void setNote(String note) {
		this.note = note;
	}


	public String getSubject_id() {
		return subject_id;
	}


	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}


	public List<AnswerImg> getSource() {
		return source;
	}


	public void setSource(List<AnswerImg> source) {
		this.source = source;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getUser_id() {
		return user_id;
	}


	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}


	public String getQuestion_img_url() {
		return question_img_url;
	}


	public void setQuestion_img_url(String question_img_url) {
		this.question_img_url = question_img_url;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public long getSubmit_time() {
		return submit_time;
	}


	public void setSubmit_time(long submit_time) {
		this.submit_time = submit_time;
	}


	public String getAnswer_img_url() {
		return answer_img_url;
	}


	public void setAnswer_img_url(String answer_img_url) {
		this.answer_img_url = answer_img_url;
	}


	public String getType() {
		return type;
	}


	public void setType(String type) {
		this.type = type;
	}


	public long getPublish_time() {
		return publish_time;
	}


	public void setPublish_time(long publish_time) {
		this.publish_time = publish_time;
	}


	public long getCreate_time() {
		return create_time;
	}


	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}


	public String getIs_pub() {
		return is_pub;
	}


	public void setIs_pub(String is_pub) {
		this.is_pub = is_pub;
	}


	/**
	 * Recomputed from the current answer_img_url on every call and never cached, so a call to
	 * setAnswer_img_url changes the next result.
	 */
	public List<String> getAnswerList(){
		return ImageListUtil.getImgList(answer_img_url);
	}
}
