/*
 * Response model whose results is a list of JobBean rows, added on top of what BaseJson holds.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class JobJson extends BaseJson {
    private List<JobBean> results;

    public List<JobBean> getResults() {
        return results;
    }

    public void setResults(List<JobBean> results) {
        this.results = results;
    }
}
