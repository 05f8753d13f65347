/*
 * Response model extending BaseJson whose only own field, results, holds the answer detail.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.model.json.BaseJson;

/**
 * 答案
 */
public class AnswerJson extends BaseJson {
    private AnswerDetail results;

    public AnswerDetail getResults() {
        return results;
    }

    public void setResults(AnswerDetail results) {
        this.results = results;
    }
}
