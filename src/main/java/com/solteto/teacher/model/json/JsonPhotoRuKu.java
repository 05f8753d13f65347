/*
 * Carries an int as results, which reads 0 when never set.
 */
package com.solteto.teacher.model.json;

public class JsonPhotoRuKu extends BaseJson {
	private int results;

	public int getResults() {
		return results;
	}

	public void setResults(int results) {
		this.results = results;
	}
}
