package com.solteto.teacher.model.json.question;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

/**
 * Response of a page of questions: "results" holds the questions of the page.
 */
public class JsonQuestion extends BaseJson {

    /**
     * Questions sit at results.results. The page and its list can each be null, so check both
     * before iterating.
     */
    private QuestionPage results;

    public QuestionPage getResults() {
        return results;
    }

    public void setResults(QuestionPage results) {
        this.results = results;
    }

    /**
     * One page of questions.
     */
    public static class QuestionPage {

        private List<QuestionSummary> results;

        public List<QuestionSummary> getResults() {
            return results;
        }

        public void setResults(List<QuestionSummary> results) {
            this.results = results;
        }
    }
}
