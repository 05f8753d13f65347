/*
 * Carries a PhotoResults object with a Pager beside it; both package-private fields stay null
 * until their setters run.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.Pager;

public class JsonPhoto extends BaseJson {
	PhotoResults results;
	Pager pager;

	public PhotoResults getResults() {
		return results;
	}

	public void setResults(PhotoResults results) {
		this.results = results;
	}

	public Pager getPager() {
		return pager;
	}

	public void setPager(Pager pager) {
		this.pager = pager;
	}
}
