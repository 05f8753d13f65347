/*
 * Response model whose results is a list of HomeworkImageBean entries, added on top of what
 * BaseJson holds.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class OneStudentAnswerJson extends BaseJson {
    private List<HomeworkImageBean> results;

    public List<HomeworkImageBean> getResults() {
        return results;
    }

    public void setResults(List<HomeworkImageBean> results) {
        this.results = results;
    }
}
