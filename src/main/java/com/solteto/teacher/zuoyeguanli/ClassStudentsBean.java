/*
 * Pairs a class_id with a list of student ids.
 */
package com.solteto.teacher.zuoyeguanli;

import java.util.List;

public class ClassStudentsBean {
	private String class_id;

	/**
	 * Stored as given, so a null list stays null.
	 */
	private List<String> student_ids;

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setStudent_ids(List<String> student_ids) {
		this.student_ids = student_ids;
	}

	public String getClass_id() {
		return this.class_id;
	}

	public List<String> getStudent_ids() {
		return this.student_ids;
	}
}
