/*
 * Response model whose results is a single HomeworkImageBean, added on top of what BaseJson holds.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.model.json.BaseJson;

public class StudentAnswerJson extends BaseJson {
    private HomeworkImageBean results;

    public HomeworkImageBean getResults() {
        return results;
    }

    public void setResults(HomeworkImageBean results) {
        this.results = results;
    }
}
