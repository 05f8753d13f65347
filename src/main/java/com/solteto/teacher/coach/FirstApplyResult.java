/*
 * Response envelope whose results field is a string-to-string map, next to the BaseJson fields.
 */
package com.solteto.teacher.coach;

import com.solteto.teacher.model.json.BaseJson;

import java.util.Map;

public class FirstApplyResult extends BaseJson {
	private Map<String,String> results;

	public Map<String,String> getResults() {
		return results;
	}

	public void setResults(Map<String,String> results) {
		this.results = results;
	}

}
