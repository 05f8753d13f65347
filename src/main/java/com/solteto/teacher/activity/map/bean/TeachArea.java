package com.solteto.teacher.activity.map.bean;

import com.solteto.teacher.model.json.BaseJson;

/**
 * The reply envelope for teaching areas. The shared fields come from BaseJson, and the payload is
 * in results.
 */
public class TeachArea extends BaseJson{
	private AreaData results;

	public AreaData getResults() {
		return results;
	}

	public void setResults(AreaData results) {
		this.results = results;
	}
	
	
}
