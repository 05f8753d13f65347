package com.solteto.teacher.model.json.question;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

/**
 * Response of a question's detail: "results" holds the question (one entry).
 */
public class JsonQuestionDetail extends BaseJson {

    /**
     * This list carries a single question. Check it is neither null nor empty before calling
     * get(0).
     */
    private List<QuestionDetail> results;

    public List<QuestionDetail> getResults() {
        return results;
    }

    public void setResults(List<QuestionDetail> results) {
        this.results = results;
    }
}
