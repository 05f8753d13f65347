/*
 * Response envelope whose results field holds the CoachApplyForm that ApplyCoachctivity parses
 * from its "resultString" extra.
 */
package com.solteto.teacher.coach;

import com.solteto.teacher.model.json.BaseJson;

public class ZGRZJson extends BaseJson {
	private CoachApplyForm results;

	public CoachApplyForm getResults() {
		return results;
	}

	public void setResults(CoachApplyForm results) {
		this.results = results;
	}

	
}
