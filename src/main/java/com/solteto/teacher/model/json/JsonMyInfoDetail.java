/*
 * Carries a list of MyInfoDetail items, from the db package, as results beside the BaseJson error
 * fields.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.db.MyInfoDetail;

import java.util.List;

public class JsonMyInfoDetail extends BaseJson {
	private List<MyInfoDetail> results;

	public void setResults(List<MyInfoDetail> results) {
		this.results = results;
	}

	public List<MyInfoDetail> getResults() {
		return results;
	}

}
