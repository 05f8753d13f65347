/*
 * JSON response model whose results field holds a list of JoinRequestBean. All other response
 * fields come from BaseJson.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class StudentApplyJson extends BaseJson {

	private List<JoinRequestBean> results;


	public List<JoinRequestBean> getResults() {
		return results;
	}

	public void setResults(List<JoinRequestBean> results) {
		this.results = results;
	}
	
	
}
