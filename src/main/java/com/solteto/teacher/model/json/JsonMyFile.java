/*
 * Carries one page of FileInfo results with a Pager beside it; both fields are package-private and
 * stay null until set.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.FileInfo;
import com.solteto.teacher.model.json.bean.Pager;

import java.util.List;

public class JsonMyFile extends BaseJson {
	List<FileInfo> results;
	Pager pager;

	public List<FileInfo> getResults() {
		return results;
	}

	public void setResults(List<FileInfo> results) {
		this.results = results;
	}

	public Pager getPager() {
		return pager;
	}

	public void setPager(Pager pager) {
		this.pager = pager;
	}
	
}
