/*
 * Holds a list of options under success_response, each an id paired with a display name; unlike
 * the BaseJson wrappers it extends nothing and has no error fields.
 */
package com.solteto.teacher.model.json.zujuan;

import java.util.List;

public class OptionListJson {
    private List<OptionItem> success_response;

    public void setSuccess_response(List<OptionItem> success_response) {
        this.success_response = success_response;
    }

    public List<OptionItem> getSuccess_response() {
        return success_response;
    }

    /**
     * One option entry; both values are strings, and either stays null if never set.
     */
    public static class OptionItem {

        private String id;
        private String displayName;

        public void setId(String id) {
            this.id = id;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
