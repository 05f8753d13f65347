/*
 * Response wrapper that extends BaseJson whose results field, with package-private access, is a
 * list of VersionInfo records.
 */
package com.solteto.teacher.model.json.version;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class VersionJson extends BaseJson {
    List<VersionInfo> results;

    public List<VersionInfo> getResults() {
        return results;
    }

    public void setResults(List<VersionInfo> results) {
        this.results = results;
    }
}
