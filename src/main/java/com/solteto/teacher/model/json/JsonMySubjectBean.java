/*
 * Carries a list of SubjectItem results; this is the bean package's SubjectItem, a different type
 * from LiveSubjects.SubjectItem.
 */
package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.SubjectItem;

import java.util.List;

public class JsonMySubjectBean extends BaseJson {
    private List<SubjectItem> results;
    
    public void setResults(List<SubjectItem> results) {
        this.results = results;
    }
    
    public List<SubjectItem> getResults() {
        return results;
    }
}
