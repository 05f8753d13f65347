/*
 * Serializable holder for one paper's fields, all text, where two getters derive a value instead
 * of returning the raw field.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

public class Paper implements Serializable {
	private String id;
	private String paper_name;
	private String create_time;
	private String subject_id;//学科
	private String score_set;//总分值
	private String zf;
	private String cssj;

	public String getSubject_id() {
		return subject_id;
	}

	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}

	public String getScore_set() {
		return score_set;
	}

	public void setScore_set(String score_set) {
		this.score_set = score_set;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPaper_name() {
		return paper_name;
	}
	public void setPaper_name(String paper_name) {
		this.paper_name = paper_name;
	}
	public String getCreate_time() {
		return create_time;
	}

	/**
	 * Returns the first 10 characters of create_time; a null create_time throws
	 * NullPointerException, and one shorter than 10 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public String getCreate_date() {
	return create_time.substring(0,10);
}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * Null or empty zf yields "0", so the result is never null; any other value, even "  ", is
	 * returned unchanged.
	 */
	public String getZf() {
		return null != zf && !"".equals(zf) ? zf : "0";
	}

	public void setZf(String zf) {
		this.zf = zf;
	}

	/**
	 * 考试时间（分钟）
	 */
	public String getCssj() {
		return cssj;
	}

	public void setCssj(String cssj) {
		this.cssj = cssj;
	}
}
