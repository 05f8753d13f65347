/*
 * Response model whose results is a list of StudentHomeworkBean entries, added on top of what
 * BaseJson holds.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class StudentJobClassRoomJson extends BaseJson {
    private List<StudentHomeworkBean> results;

    public List<StudentHomeworkBean> getResults() {
        return results;
    }

    public void setResults(List<StudentHomeworkBean> results) {
        this.results = results;
    }
}
