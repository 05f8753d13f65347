/*
 * Holds a list of subject items, each an id and a param value string, on top of the error fields
 * of BaseJson.
 */
package com.solteto.teacher.liveplayer.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class LiveSubjects extends BaseJson {
    private List<SubjectItem> results;

    public void setResults(List<SubjectItem> results) {
        this.results = results;
    }

    public List<SubjectItem> getResults() {
        return results;
    }

    public static class SubjectItem {
        private String id;
        /**
         * Exposed as property param_value through getParam_value and setParam_value, not under the
         * field name.
         */
        private String paramValue;

        public void setId(String id) {
            this.id = id;
        }

        public void setParam_value(String paramValue) {
            this.paramValue = paramValue;
        }

        public String getId() {
            return id;
        }

        public String getParam_value() {
            return paramValue;
        }
    }
}
