/*
 * Response wrapper that extends BaseJson whose results map string keys to lists of
 * SchoolRegionInfo, grouping region or school rows under each key.
 */
package com.solteto.teacher.model.json.school;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;
import java.util.Map;

public class JsonTree extends BaseJson {
    private Map<String, List<SchoolRegionInfo>> results;

    public Map<String, List<SchoolRegionInfo>> getResults() {
        return results;
    }

    public void setResults(Map<String, List<SchoolRegionInfo>> results) {
        this.results = results;
    }
}
