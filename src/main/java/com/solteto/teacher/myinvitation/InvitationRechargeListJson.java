/*
 * Response envelope that adds a list of RechargeRecordBean under results to BaseJson; the field is
 * package-private, so code in this package can also read it without the accessors.
 */
package com.solteto.teacher.myinvitation;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class InvitationRechargeListJson extends BaseJson {
    List<RechargeRecordBean> results;

    public List<RechargeRecordBean> getResults() {
        return results;
    }

    public void setResults(List<RechargeRecordBean> results) {
        this.results = results;
    }
}
