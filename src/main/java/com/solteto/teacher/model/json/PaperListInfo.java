package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.Paper;

import java.util.List;

/**
 * A page of the teacher's test papers ("success_response" of JsonPagerList).
 */
public class PaperListInfo {

    /**
     * Null when the "paper_content" key is absent, and empty when the page has no papers.
     */
    private List<Paper> paper_content;

    public List<Paper> getPaper_content() {
        return paper_content;
    }

    public void setPaper_content(List<Paper> paper_content) {
        this.paper_content = paper_content;
    }
}
