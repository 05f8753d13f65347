/*
 * Wraps one StudentInfo under results on top of BaseJson; it stays null until setResults is
 * called.
 */
package com.solteto.teacher.job.bean;

import com.solteto.teacher.model.json.BaseJson;
import com.solteto.teacher.student.StudentInfo;

public class PersonJson extends BaseJson {
	private StudentInfo results;

	public StudentInfo getResults() {
		return results;
	}

	public void setResults(StudentInfo results) {
		this.results = results;
	}

}
