/*
 * Carries one UserInfo, from the db package, as results beside the BaseJson error fields.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.db.UserInfo;

public class JsonUser extends BaseJson {
	private UserInfo results;

	public UserInfo getResults() {
		return results;
	}

	public void setResults(UserInfo results) {
		this.results = results;
	}
	

}
