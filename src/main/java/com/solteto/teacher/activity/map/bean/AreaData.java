/*
 * Holds a parsed list response: the area records and a list of paging details, exposed through
 * plain getters and setters.
 */
package com.solteto.teacher.activity.map.bean;

import java.util.List;

public class AreaData {
	private List<Areas> results;
	private List<PageInfo> pager;

	public List<Areas> getResults() {
		return results;
	}

	public void setResults(List<Areas> results) {
		this.results = results;
	}

	public List<PageInfo> getPager() {
		return pager;
	}

	public void setPager(List<PageInfo> pager) {
		this.pager = pager;
	}
}
