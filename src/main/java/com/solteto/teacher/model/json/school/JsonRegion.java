/*
 * Response wrapper that extends BaseJson with a results list of SchoolRegionInfo entries, each a
 * region or school row.
 */
package com.solteto.teacher.model.json.school;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class JsonRegion extends BaseJson {

    List<SchoolRegionInfo> results;

    public List<SchoolRegionInfo> getResults() {
        return results;
    }

    public void setResults(List<SchoolRegionInfo> results) {
        this.results = results;
    }
}
