/*
 * Response envelope whose results field holds a list of CoachComment entries, next to the BaseJson
 * fields.
 */
package com.solteto.teacher.coach;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class CommentJson extends BaseJson {
	private List<CoachComment> results;

	public List<CoachComment> getResults() {
		return results;
	}

	public void setResults(List<CoachComment> results) {
		this.results = results;
	}

}
