/*
 * Response wrapper that adds one ClassDetailResult, under results, to the fields inherited from
 * BaseJson.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.model.json.BaseJson;

public class ClassRoomDetailJson extends BaseJson {

    private ClassDetailResult results;

    public ClassDetailResult getResults() {
        return results;
    }

    public void setResults(ClassDetailResult results) {
        this.results = results;
    }
}
