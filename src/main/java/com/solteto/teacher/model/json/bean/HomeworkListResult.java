/*
 * Wraps a list of homework entries, each a HomeworkItem whose fields are strings behind snake_case
 * accessors. The list is exposed through getList and setList as the property list, not items. The
 * only derived value is an entry's score, which getScore defaults to "0" and writes back into the
 * field.
 */
package com.solteto.teacher.model.json.bean;

import java.util.List;

public class HomeworkListResult {
    /**
     * id : 1
     * title : 两位数加减法
     * create_time : 1446178974458
     * sub_time : 1446095973829
     * class_id : 3
     * is_submit : 是
     * is_correct : 是
     * correct : yy
     * to_obj : 6
     */

    private List<HomeworkItem> items;

    public List<HomeworkItem> getList() {
        return items;
    }

    public void setList(List<HomeworkItem> items) {
        this.items = items;
    }

    /**
     * An inner, non-static class, so creating an instance needs an enclosing HomeworkListResult,
     * as in outer.new HomeworkItem().
     */
    public class HomeworkItem {
        private String id;
        private String title;
        private String createTime;
        private String subTime;
        private String classId;
        private String isSubmit;
        private String isCorrect;
        private String correct;
        private String toObj;
        /**
         * Not part of the sample above; read it through getScore, which fills in a default.
         */
        private String score;


        public String getScore() {
            // A null or empty score is replaced by "0" and stored, so after the first call the
            // field holds "0" and later calls return it. A value such as "85" passes through
            // unchanged.
            if (score != null && !"".equals(score)) {
                return score;
            }
            score = "0";
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * The text is labelled HomeWorkList and leaves out score, so it does not show the value
         * getScore would return.
         */
        @Override
        public String toString() {
            return "HomeWorkList{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", create_time='" + createTime + '\'' +
                    ", sub_time='" + subTime + '\'' +
                    ", class_id='" + classId + '\'' +
                    ", is_submit='" + isSubmit + '\'' +
                    ", is_correct='" + isCorrect + '\'' +
                    ", correct='" + correct + '\'' +
                    ", to_obj='" + toObj + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return createTime;
        }

        public void setCreate_time(String createTime) {
            this.createTime = createTime;
        }

        public String getSub_time() {
            return subTime;
        }

        public void setSub_time(String subTime) {
            this.subTime = subTime;
        }

        public String getClass_id() {
            return classId;
        }

        public void setClass_id(String classId) {
            this.classId = classId;
        }

        public String getIs_submit() {
            return isSubmit;
        }

        public void setIs_submit(String isSubmit) {
            this.isSubmit = isSubmit;
        }

        public String getIs_correct() {
            return isCorrect;
        }

        public void setIs_correct(String isCorrect) {
            this.isCorrect = isCorrect;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getTo_obj() {
            return toObj;
        }

        public void setTo_obj(String toObj) {
            this.toObj = toObj;
        }


    }
}
