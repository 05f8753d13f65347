/*
 * Response wrapper that adds a single ClassRoomBean, under results, to the fields inherited from
 * BaseJson.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.model.json.BaseJson;

public class ClassRoomBeanJson extends BaseJson {

    private ClassRoomBean results;

    public ClassRoomBean getResults() {
        return results;
    }

    public void setResults(ClassRoomBean results) {
        this.results = results;
    }

}
