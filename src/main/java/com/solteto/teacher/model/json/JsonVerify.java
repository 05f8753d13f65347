/*
 * Carries one VerifyInfo as results, beside the BaseJson error fields.
 */
package com.solteto.teacher.model.json;

public class JsonVerify extends BaseJson {
	private VerifyInfo results;

	public VerifyInfo getResults() {
		return results;
	}

	public void setResults(VerifyInfo results) {
		this.results = results;
	}
	

}
