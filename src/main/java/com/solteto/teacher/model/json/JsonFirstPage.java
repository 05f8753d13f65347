/*
 * Carries a list of UserInfo as results; with no import, this is the model.json UserInfo, not the
 * db one that JsonUser uses.
 */
package com.solteto.teacher.model.json;

import java.util.List;

public class JsonFirstPage extends BaseJson {
	private List<UserInfo> results;

	public void setResults(List<UserInfo> results) {
		this.results = results;
	}

	public List<UserInfo> getResults() {
		return results;
	}

}
