/*
 * Models the parent invitation response, where results carry the message content and a list of
 * parent contacts with name and mobile. Each contact also has a boolean check flag, which stays
 * false until setIsCheck is called.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

/**
 *  邀请家长注册数据解析
 */
public class ParentsMobileBean extends BaseJson {

    private ParentMobileResultsEntity results;

    public ParentMobileResultsEntity getResults() {
        return results;
    }

    public void setResults(ParentMobileResultsEntity results) {
        this.results = results;
    }

    public static class ParentMobileResultsEntity {
        private String msgContent;
        /**
         * Bound through setParent and getParent, so the accessor property name is parent, not the
         * field's name parents.
         */
        private List<ParentContactEntity> parents;

        public String getMsg_content() {
            return msgContent;
        }

        public void setMsg_content(String msg_content) {
            this.msgContent = msg_content;
        }

        public List<ParentContactEntity> getParent() {
            return parents;
        }

        public void setParent(List<ParentContactEntity> parent) {
            this.parents = parent;
        }

        public static class ParentContactEntity {
            private String parentName;
            private String parentMobile;
            /**
             * Defaults to false. setIsCheck and isCheck are its only accessors.
             */
            private boolean check;


            public boolean isCheck() {
                return check;
            }

            public void setIsCheck(boolean is_check) {
                this.check = is_check;
            }

            public String getParent_name() {
                return parentName;
            }

            public void setParent_name(String parent_name) {
                this.parentName = parent_name;
            }

            public String getParent_mobile() {
                return parentMobile;
            }

            public void setParent_mobile(String parent_mobile) {
                this.parentMobile = parent_mobile;
            }
        }
    }
}
