package com.solteto.teacher.model.json;

import java.util.List;

/**
 * Response whose payload is a list of first page items.
 */
public class JsonFirstPage extends BaseJson {
	private List<FirstPageItem> results;

	public void setResults(List<FirstPageItem> results) {
		this.results = results;
	}

	public List<FirstPageItem> getResults() {
		return results;
	}

}
