/*
 * Carries an error number and message together with a list of sections, each naming a group and
 * holding SubjectContent entries made of an ID and a subject. All three levels override toString
 * to print their fields, nesting lists through each child's own toString. The printed labels
 * ResultsBean and ContentBean differ from the class names SectionItem and SubjectContent.
 */
package com.solteto.teacher.model.json.zujuan;

import java.util.List;

/**
 * Title: SubjectListJson
 * Description: 试题栏目列表 json
 */

public class SubjectListJson {
    /**
     * err_no reads 0 when never set; err_msg and results stay null.
     */
    private int err_no;
    private String err_msg;
    private List<SectionItem> results;

    public int getErr_no() {
        return err_no;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public List<SectionItem> getResults() {
        return results;
    }

    public void setResults(List<SectionItem> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        // Prints results through List.toString, which calls each SectionItem.toString, and a null
        // list prints as null; with err_no 0, err_msg "ok" and no results the output is
        // SubjectListJson{err_no=0, err_msg='ok', results=null}.
        return "SubjectListJson{" +
                "err_no=" + err_no +
                ", err_msg='" + err_msg + '\'' +
                ", results=" + results +
                '}';
    }

    /**
     * 试题分类明细
     */
    public static class SectionItem {

        private String section;// 分类名

        private List<SubjectContent> content;// 分类下所有栏目

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public List<SubjectContent> getContent() {
            return content;
        }

        public void setContent(List<SubjectContent> content) {
            this.content = content;
        }

        @Override
        public String toString() {
            // Labels the output ResultsBean rather than SectionItem, so a search of log text by
            // class name will not find it.
            return "ResultsBean{" +
                    "section='" + section + '\'' +
                    ", content=" + content +
                    '}';
        }

        /**
         * 问题分类
         */
        public static class SubjectContent {
            private String ID;
            private String subject;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            @Override
            public String toString() {
                // Prints under the label ContentBean, with the field subject shown as Subject.
                return "ContentBean{" +
                        "ID='" + ID + '\'' +
                        ", Subject='" + subject + '\'' +
                        '}';
            }
        }
    }
}
