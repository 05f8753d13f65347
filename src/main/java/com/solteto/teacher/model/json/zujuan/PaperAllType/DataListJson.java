/*
 * Adds a Filters object under results to what BaseJson carries; it stays null until setResults
 * runs.
 */
package com.solteto.teacher.model.json.zujuan.PaperAllType;

import com.solteto.teacher.model.json.BaseJson;

public class DataListJson extends BaseJson {

	private Filters results;

	public Filters getResults() {
		return results;
	}

	public void setResults(Filters results) {
		this.results = results;
	}
}
