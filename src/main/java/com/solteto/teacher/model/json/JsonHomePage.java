/*
 * Carries one ClassDetail object as results on top of the BaseJson error fields.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.ClassDetail;

public class JsonHomePage extends BaseJson {
	private ClassDetail results;

	public ClassDetail getResults() {
		return results;
	}

	public void setResults(ClassDetail results) {
		this.results = results;
	}
}
