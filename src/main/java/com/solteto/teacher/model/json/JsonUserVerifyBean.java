/*
 * Carries a list of verification records, each a flat set of string fields: ids, names, a picture,
 * a user code, a response, two timestamps and a request message. The nested record class only
 * stores and returns values, and it parses or checks none of them.
 */
package com.solteto.teacher.model.json;

import java.util.List;

public class JsonUserVerifyBean extends BaseJson {
    /**
     * Null until setResults runs; getResults hands back this same list, so a caller's changes show
     * up in the bean.
     */
    private List<VerifyRecord> results;

    public void setResults(List<VerifyRecord> results) {
        this.results = results;
    }

    public List<VerifyRecord> getResults() {
        return results;
    }

    /**
     * Static, so records exist without an enclosing JsonUserVerifyBean instance.
     */
    public static class VerifyRecord {
        /**
         * Both record_id and id exist; nothing in this class links them, so they may hold
         * different values.
         */
        private String record_id;
        private String id;
        private String name;
        private String full_name;
        private String pic;
        private String user_code;
        /**
         * Kept as a String; no set of allowed values is checked here.
         */
        private String respond;
        /**
         * Both timestamps are strings with no parsing, so any ordering of them here would compare
         * text, not moments.
         */
        private String create_time;
        private String respond_time;
        private String request_msg;

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public void setRespond(String respond) {
            this.respond = respond;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setRespond_time(String respond_time) {
            this.respond_time = respond_time;
        }

        public void setRequest_msg(String request_msg) {
            this.request_msg = request_msg;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getPic() {
            return pic;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getRespond() {
            return respond;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRespond_time() {
            return respond_time;
        }

        public String getRequest_msg() {
            return request_msg;
        }
    }
}
