/*
 * Carries one OrderDetailsBean as results, beside the error code and messages from BaseJson.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.OrderDetailsBean;

public class JsonOrderDetailsBean extends BaseJson {
    private OrderDetailsBean results;

    public void setResults(OrderDetailsBean results) {
        this.results = results;
    }

    public OrderDetailsBean getResults() {
        return results;
    }
}
