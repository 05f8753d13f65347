/*
 * Response envelope that adds the single BillBean under results to BaseJson, for parsing the
 * monthly bill reply.
 */
package com.solteto.teacher.myinvitation;

import com.solteto.teacher.model.json.BaseJson;

public class BillBeanJson extends BaseJson {

    private BillBean results;

    public BillBean getResults() {
        return results;
    }

    public void setResults(BillBean results) {
        this.results = results;
    }
}
