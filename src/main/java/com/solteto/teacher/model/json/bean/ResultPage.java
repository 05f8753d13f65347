/*
 * Holds one page of results: a list of SubjectSetBean entries and a list of Pager entries, each
 * stored and returned as given.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

public class ResultPage {
	private List<SubjectSetBean> results;
	private List<Pager> pager;
	public void setResults(List<SubjectSetBean> results){
		this.results=results;
	}
	public void setPager(List<Pager> pager){
		this.pager=pager;
	}
	public List<SubjectSetBean> getResults(){
		return this.results;
	}
	public List<Pager> getPager(){
		return this.pager;
	}

}
