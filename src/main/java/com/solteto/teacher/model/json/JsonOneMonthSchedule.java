/*
 * Maps string keys to lists of CourseInfo as results; CourseInfo resolves in this same package.
 */
package com.solteto.teacher.model.json;

import java.util.List;
import java.util.Map;

public class JsonOneMonthSchedule extends BaseJson {
	private Map<String, List<CourseInfo>> results;

	public Map<String, List<CourseInfo>> getResults() {
		return results;
	}

	public void setResults(Map<String, List<CourseInfo>> results) {
		this.results = results;
	}

}
