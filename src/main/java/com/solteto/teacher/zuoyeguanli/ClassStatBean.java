/*
 * Carries per-class figures as plain fields with getters and setters, and every field is a String,
 * including num, conmit and unconmit.
 */
package com.solteto.teacher.zuoyeguanli;

public class ClassStatBean {
	/**
	 * Held as text, not as a number, so callers that compare or add these values must parse them
	 * first.
	 */
	private String num;
	private String class_name;
	private String class_id;
	private String unconmit;
	private String conmit;

	public void setNum(String num) {
		this.num = num;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setUnconmit(String unconmit) {
		this.unconmit = unconmit;
	}

	public void setConmit(String conmit) {
		this.conmit = conmit;
	}

	public String getNum() {
		return this.num;
	}

	public String getClass_name() {
		return this.class_name;
	}

	public String getClass_id() {
		return this.class_id;
	}

	public String getUnconmit() {
		return this.unconmit;
	}

	public String getConmit() {
		return this.conmit;
	}
}
