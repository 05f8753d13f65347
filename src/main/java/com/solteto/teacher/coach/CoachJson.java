/*
 * Response envelope whose results field holds a CoachSummary, next to the BaseJson fields.
 */
package com.solteto.teacher.coach;

import com.solteto.teacher.model.json.BaseJson;

public class CoachJson extends BaseJson {
	private CoachSummary results;

	public CoachSummary getResults() {
		return results;
	}

	public void setResults(CoachSummary results) {
		this.results = results;
	}
	
	
}
