/*
 * Carries one PagedResults object as results, beside the error code and messages from BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.PagedResults;

public class JsonOrderListBean extends BaseJson {
    private PagedResults results;

    public void setResults(PagedResults results) {
        this.results = results;
    }

    public PagedResults getResults() {
        return results;
    }
}
