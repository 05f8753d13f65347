/*
 * Maps string keys to lists of Schedule entries as results, beside the BaseJson error fields;
 * getResults returns the map itself.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.Schedule;

import java.util.List;
import java.util.Map;

public class JsonOneWeekSchedule extends BaseJson {
	private Map<String, List<Schedule>> results;

	public Map<String, List<Schedule>> getResults() {
		return results;
	}

	public void setResults(Map<String, List<Schedule>> results) {
		this.results = results;
	}

}
