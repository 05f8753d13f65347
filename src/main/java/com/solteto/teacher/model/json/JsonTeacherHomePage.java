/*
 * Carries one TeacherDetailBean as results, beside the error code and messages from BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.TeacherDetailBean;

public class JsonTeacherHomePage extends BaseJson {
	private TeacherDetailBean results;

	public TeacherDetailBean getResults() {
		return results;
	}

	public void setResults(TeacherDetailBean results) {
		this.results = results;
	}

}
