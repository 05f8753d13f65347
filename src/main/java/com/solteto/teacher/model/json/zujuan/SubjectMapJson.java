/*
 * Holds subjects keyed by string in a single map of SubjectInfo values; it extends nothing and has
 * no error fields.
 */
package com.solteto.teacher.model.json.zujuan;

import java.util.Map;

public class SubjectMapJson {
    private Map<String, SubjectInfo> results;

    public Map<String, SubjectInfo> getResults() {
        return results;
    }

    public void setResults(Map<String, SubjectInfo> results) {
        this.results = results;
    }
}
