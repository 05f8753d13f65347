/*
 * Response envelope that adds a single MyInvitationPageBean under results to BaseJson.
 */
package com.solteto.teacher.myinvitation;

import com.solteto.teacher.model.json.BaseJson;

public class MyInvitationPageBeanJson extends BaseJson {
    private MyInvitationPageBean results;

    public MyInvitationPageBean getResults() {
        return results;
    }

    public void setResults(MyInvitationPageBean results) {
        this.results = results;
    }
}
