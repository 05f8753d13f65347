/*
 * Extends BaseJson with one IntegralResult held in results, which is returned and replaced as is.
 */
package com.solteto.teacher.model.json.bean.integral;

import com.solteto.teacher.model.json.BaseJson;

public class Integral extends BaseJson {
    private IntegralResult results;

    public IntegralResult getResults() {
        return results;
    }

    public void setResults(IntegralResult results) {
        this.results = results;
    }

}
