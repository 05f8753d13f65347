package com.solteto.teacher.job;

import com.solteto.teacher.model.json.BaseJson;

import java.util.ArrayList;

/**
 * The one-to-one correcting configuration: "results.set" lists the ids of the subjects the plaza
 * offers.
 */
public class OneToOneVersionControlBean extends BaseJson {

    /**
     * The field and accessor names follow the JSON keys "results" and "set", so renaming them
     * changes what is read.
     */
    private VersionControl results;

    public VersionControl getResults() {
        return results;
    }

    public void setResults(VersionControl results) {
        this.results = results;
    }

    /**
     * The configuration itself.
     */
    public static class VersionControl {

        /**
         * Subject ids as strings; null when the response has no "set".
         */
        private ArrayList<String> set;

        public ArrayList<String> getSet() {
            return set;
        }

        public void setSet(ArrayList<String> set) {
            this.set = set;
        }
    }
}
