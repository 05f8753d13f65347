/*
 * Carries a list of ParamInfo entries as results, next to the error fields inherited from
 * BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.ParamInfo;

import java.util.List;

public class JsonClassWaysBean extends BaseJson {
    private List<ParamInfo> results;

    public void setResults(List<ParamInfo> results) {
        this.results = results;
    }

    public List<ParamInfo> getResults() {
        return results;
    }
}
