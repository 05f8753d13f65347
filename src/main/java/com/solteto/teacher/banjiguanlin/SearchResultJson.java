/*
 * JSON response model whose results field holds a list of SearchStudentBean. All other response
 * fields come from BaseJson.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class SearchResultJson extends BaseJson {

	private List<SearchStudentBean> results;

	public List<SearchStudentBean> getResults() {
		return results;
	}

	public void setResults(List<SearchStudentBean> results) {
		this.results = results;
	}
	
	
}
