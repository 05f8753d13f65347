/*
 * Carries a list of FriendProfile entries as results, beside the error code and messages from
 * BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.FriendProfile;

import java.util.List;

public class JsonUserSend extends BaseJson {

	private List<FriendProfile> results;

	public List<FriendProfile> getResults() {
		return results;
	}

	public void setResults(List<FriendProfile> results) {
		this.results = results;
	}
}
