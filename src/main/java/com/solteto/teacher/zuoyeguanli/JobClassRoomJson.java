/*
 * Models a response whose results hold a question image URL, an is_pub string and a list of
 * per-class rows. The outer class adds only the results object to what BaseJson holds. Each nested
 * level is a plain getter/setter bean with no logic or validation. Any field left unset stays
 * null, including class_detail, so callers must check before iterating.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

public class JobClassRoomJson extends BaseJson {
    /**
     * Payload for this response; null until setResults is called.
     */
    private JobClassRoomResults results;

    /**
     * Shared data for one homework entry, followed by one ClassDetail per class it was assigned
     * to.
     */
    public static class JobClassRoomResults {
        private String question_img_url;
        /**
         * Kept as a String, not a boolean, so the value arrives exactly as given and callers
         * compare text.
         */
        private String is_pub;
        private List<ClassDetail> class_detail;

        /**
         * One class row: name, id and the num, unconmit and conmit counters, all kept as raw
         * strings with no numeric parsing here.
         */
        public static class ClassDetail {
            private String num;
            private String class_name;
            private String class_id;
            private String unconmit;
            private String conmit;

            public void setNum(String num) {
                this.num = num;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public void setUnconmit(String unconmit) {
                this.unconmit = unconmit;
            }

            public void setConmit(String conmit) {
                this.conmit = conmit;
            }

            public String getNum() {
                return num;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getClass_id() {
                return class_id;
            }

            public String getUnconmit() {
                return unconmit;
            }

            public String getConmit() {
                return conmit;
            }
        }

        public void setQuestion_img_url(String question_img_url) {
            this.question_img_url = question_img_url;
        }

        public void setIs_pub(String is_pub) {
            this.is_pub = is_pub;
        }

        /**
         * The list is stored by reference, so later changes to the caller's list show through
         * getClass_detail.
         */
        public void setClass_detail(List<ClassDetail> class_detail) {
            this.class_detail = class_detail;
        }

        public String getQuestion_img_url() {
            return question_img_url;
        }

        public String getIs_pub() {
            return is_pub;
        }

        public List<ClassDetail> getClass_detail() {
            return class_detail;
        }
    }

    public void setResults(JobClassRoomResults results) {
        this.results = results;
    }

    public JobClassRoomResults getResults() {
        return results;
    }
}
