package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.TimeStatusBean;

import java.util.List;

/**
 * Response of the no-disturb period query: "results" holds the teacher's period (one entry).
 */
public class ItemResults extends BaseJson {

    /**
     * Kept as a list to match the JSON array, even though it holds one entry.
     */
    private List<TimeStatusBean> results;

    public List<TimeStatusBean> getResults() {
        return results;
    }

    public void setResults(List<TimeStatusBean> results) {
        this.results = results;
    }
}
