/*
 * Carries a list of SetNotifceSms entries as results, beside the error code and messages inherited
 * from BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.SetNotifceSms;

import java.util.List;

public class JsonSetNotifceSms extends BaseJson {
	private List<SetNotifceSms> results;

	public void setResults(List<SetNotifceSms> results) {
		this.results = results;
	}

	public List<SetNotifceSms> getResults() {
		return results;
	}
}
