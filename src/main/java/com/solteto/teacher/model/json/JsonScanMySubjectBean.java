/*
 * Carries a ResultPage as data and an untyped list as results; its elements come back as Object,
 * so callers must check and cast each one.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.ResultPage;

import java.util.List;

public class JsonScanMySubjectBean extends BaseJson {
	private ResultPage data;
    private List<Object> results;

	public void setData(ResultPage data) {
		this.data = data;
	}

	public ResultPage getData() {
		return data;
	}

	public void setResults(List<Object> results) {
		this.results = results;
	}

	public List<Object> getResults() {
		return results;
	}
}
