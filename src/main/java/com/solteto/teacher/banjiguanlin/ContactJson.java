/*
 * JSON response model whose results field holds a list of StudentInfoBean. All other response
 * fields come from BaseJson.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class ContactJson extends BaseJson {

	private List<StudentInfoBean> results;

	public List<StudentInfoBean> getResults() {
		return results;
	}

	public void setResults(List<StudentInfoBean> results) {
		this.results = results;
	}
	
	
}
