/*
 * Response wrapper that extends BaseJson whose results hold a single UnionpayOrder, returned by
 * getResults as it was set.
 */
package com.solteto.teacher.model.json.unionpay;

import com.solteto.teacher.model.json.BaseJson;

public class UnionpayJson extends BaseJson {
    private UnionpayOrder results;

    public UnionpayOrder getResults() {
        return results;
    }

    public void setResults(UnionpayOrder results) {
        this.results = results;
    }
}
