/*
 * Holds one student's submission record for a homework: ids, submit and correction status strings,
 * submit time, score, reminder, images and remark, plus an int full score. It implements
 * Serializable, and two getters reshape their field on read.
 */
package com.solteto.teacher.model.json.bean.homework;

import java.io.Serializable;

public class HomeworkAnswer implements Serializable {
	private String id;
	private String homework_id;
	private String student_id;
	private String submit_status;
	private String correct_status;
	private String submit_time;
	private String score;
	private String remind;
	private String homework_images;
	private String remark;
	private int full_score;
	
	/**
	 * Exposes full_score under the name Zf; a value that was never set reads as 0.
	 */
	public int getZf() {
		return full_score;
	}

	public void setZf(int full_score) {
		this.full_score = full_score;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHomework_id() {
		return homework_id;
	}

	public void setHomework_id(String homework_id) {
		this.homework_id = homework_id;
	}

	public String getStudent_id() {
		return student_id;
	}

	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}

	public String getSubmit_status() {
		return submit_status;
	}

	public void setSubmit_status(String submit_status) {
		this.submit_status = submit_status;
	}

	public String getCorrect_status() {
		return correct_status;
	}

	public void setCorrect_status(String correct_status) {
		this.correct_status = correct_status;
	}

	public String getSubmit_time() {
		return submit_time;
	}

	public void setSubmit_time(String submit_time) {
		this.submit_time = submit_time;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getRemind() {
		return remind;
	}

	public void setRemind(String remind) {
		this.remind = remind;
	}

	public String getHomework_images() {
		// Wraps the stored text in square brackets, so "x","y" becomes ["x","y"]; null stays null
		// rather than turning into "[]".
		return homework_images==null?homework_images:"["+homework_images+"]";
	}

	public void setHomework_images(String homework_images) {
		this.homework_images = homework_images;
	}

	public String getRemark() {
		// A null remark reads as the fixed text 没有批注 ("no annotation"); any other value comes back
		// with every hyphen removed.
		return remark==null?"没有批注":remark.replace("-", "");
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
