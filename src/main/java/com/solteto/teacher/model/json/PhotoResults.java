package com.solteto.teacher.model.json;

import java.util.List;

/**
 * The teacher's photos of one page ("results" of JsonPhoto).
 */
public class PhotoResults {

    /**
     * Null when "results" is absent, since this class sets no default list.
     */
    private List<Photo> results;

    public List<Photo> getResults() {
        return results;
    }

    public void setResults(List<Photo> results) {
        this.results = results;
    }
}
