package com.solteto.teacher.model.json;

import com.solteto.teacher.model.json.bean.TestPaperStructure;

/**
 * Response of a paper's detail: "success_response" holds the paper, whose structure (head and
 * body with the question ids) is in paper_stract.
 */
public class PaperResponse extends BaseJson {

    /**
     * Holds one paper, not a list. It is null when "success_response" is missing.
     */
    private PaperDetail success_response;

    public PaperDetail getSuccess_response() {
        return success_response;
    }

    public void setSuccess_response(PaperDetail success_response) {
        this.success_response = success_response;
    }

    /**
     * One test paper with its structure.
     */
    public static class PaperDetail {

        private String id;
        private String paper_name;
        /**
         * Spelled "paper_stract" to match the JSON key. Renaming the field's getter or setter
         * would stop fastjson from filling it.
         */
        private TestPaperStructure paper_stract;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPaper_name() {
            return paper_name;
        }

        public void setPaper_name(String paper_name) {
            this.paper_name = paper_name;
        }

        public TestPaperStructure getPaper_stract() {
            return paper_stract;
        }

        public void setPaper_stract(TestPaperStructure paper_stract) {
            this.paper_stract = paper_stract;
        }
    }
}
