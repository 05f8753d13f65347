/*
 * Response wrapper whose results field holds a ClassRoomSummary alongside the fields inherited
 * from BaseJson.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.model.json.BaseJson;

public class TeatherAndClassRoomBeanJson extends BaseJson {
    private ClassRoomSummary results;

    public ClassRoomSummary getResults() {
        return results;
    }

    public void setResults(ClassRoomSummary results) {
        this.results = results;
    }
}
