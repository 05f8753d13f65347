/*
 * Carries one HomeworkAnswerData object as results, beside the error code and messages from
 * BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.HomeworkAnswerData;

public class JsonHomeworkDetail extends BaseJson {
	private HomeworkAnswerData results;

	public HomeworkAnswerData getResults() {
		return results;
	}

	public void setResults(HomeworkAnswerData results) {
		this.results = results;
	}
}
