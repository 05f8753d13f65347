package com.solteto.teacher.job;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

/**
 * Response of the homework plaza list: "results" holds the homework waiting to be corrected.
 * Also posted on the event bus, empty, to close the correcting screens.
 */
public class JobJson extends BaseJson {

    /**
     * This stays null in the empty instance posted on the bus, so readers check for null before
     * use.
     */
    private List<Job> results;

    public List<Job> getResults() {
        return results;
    }

    public void setResults(List<Job> results) {
        this.results = results;
    }
}
