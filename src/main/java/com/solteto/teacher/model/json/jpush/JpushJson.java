package com.solteto.teacher.model.json.jpush;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

/**
 * Response of the notice list: "results" holds the notices of the page and the pager (a list
 * with one entry, as in the other paged responses).
 */
public class JpushJson extends BaseJson {

    private PushPage results;

    public PushPage getResults() {
        return results;
    }

    public void setResults(PushPage results) {
        this.results = results;
    }

    /**
     * One page of notices.
     */
    public static class PushPage {

        private List<PushMessage> results;
        /**
         * The pager is a list holding one entry. Check it for null or empty before get(0), which
         * throws on an empty list.
         */
        private List<PushPager> pager;

        public List<PushMessage> getResults() {
            return results;
        }

        public void setResults(List<PushMessage> results) {
            this.results = results;
        }

        public List<PushPager> getPager() {
            return pager;
        }

        public void setPager(List<PushPager> pager) {
            this.pager = pager;
        }
    }
}
