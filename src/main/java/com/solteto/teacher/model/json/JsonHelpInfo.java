/*
 * Carries a list of ArticleInfo results on top of the BaseJson error fields.
 */
package com.solteto.teacher.model.json;

import java.util.List;

public class JsonHelpInfo extends BaseJson {
	private List<ArticleInfo> results;

	public List<ArticleInfo> getResults() {
		return results;
	}

	public void setResults(List<ArticleInfo> results) {
		this.results = results;
	}
}
