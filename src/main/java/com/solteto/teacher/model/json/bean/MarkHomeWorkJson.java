package com.solteto.teacher.model.json.bean;

import com.solteto.teacher.model.json.BaseJson;

/**
 * Response of the homework-marking load: "results" holds the paper's questions, the student's
 * answers and the submission (see MarkHomeWorkBean).
 */
public class MarkHomeWorkJson extends BaseJson {

    /**
     * Null when the response has no "results" object, so check it before reading questions or
     * answers.
     */
    private MarkHomeWorkBean results;

    public MarkHomeWorkBean getResults() {
        return results;
    }

    public void setResults(MarkHomeWorkBean results) {
        this.results = results;
    }
}
