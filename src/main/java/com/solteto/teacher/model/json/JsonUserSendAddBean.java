/*
 * Carries a list of AcceptResult entries as results, beside the error code and messages inherited
 * from BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.AcceptResult;

import java.util.List;

public class JsonUserSendAddBean extends BaseJson {
    private List<AcceptResult> results;

    public List<AcceptResult> getResults() {
        return results;
    }

    public void setResults(List<AcceptResult> results) {
        this.results = results;
    }
}
