/*
 * Adds a single string results field to the error fields of BaseJson.
 */
package com.solteto.teacher.model.json;

public class JsonAddCard extends BaseJson {

	private String  results;

	public String getResults() {
		return results;
	}

	public void setResults(String results) {
		this.results = results;
	}
}
