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

	/**
	 * The area shown at this row of a list that, like the app's, shows only the areas whose is_del
	 * is "0"; null when there is no such row.
	 */
	public Areas listedArea(int row) {
		int listed = -1;
		for (Areas area : results.getResults()) {
			if ("0".equals(area.getIs_del()) && ++listed == row) {
				return area;
			}
		}
		return null;
	}
	
	
}
