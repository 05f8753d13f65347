/*
 * Carries a list of GradeBean results beside the error code and messages inherited from BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.GradeBean;

import java.util.List;

public class JsonGradeBean extends BaseJson {
    private List<GradeBean> results;

    public void setResults(List<GradeBean> results) {
        this.results = results;
    }

    public List<GradeBean> getResults() {
        return results;
    }
}
