/*
 * Models the answer-analysis response. results describes one homework item with its publish flag,
 * type, subject, note, publish time and question image URL, plus a list of source images. Each
 * source image has a URL, an id and an untyped resource list.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.util.List;

/**
 * 解答解析界面
 */
public class AnswerBean extends BaseJson {


    /**
     * Null when the response has no results object.
     */
    private AnswerResultsEntity results;

    public AnswerResultsEntity getResults() {
        return results;
    }

    public void setResults(AnswerResultsEntity results) {
        this.results = results;
    }

    public static class AnswerResultsEntity {
        private String isPub;
        private String type;
        /**
         * subject_id defaults to 0 when the key is missing, so a real 0 cannot be told apart from
         * an absent value.
         */
        private int subjectId;
        private String note;
        private String homeworkId;
        /**
         * Publish time is stored as a long exactly as sent, and stays 0 when the key is absent.
         */
        private long publishTime;
        private String questionImgUrl;
        private List<AnswerSourceEntity> source;

        public String getHomework_id() {
            return homeworkId;
        }

        public void setHomework_id(String homework_id) {
            this.homeworkId = homework_id;
        }

        public String getIs_pub() {
            return isPub;
        }

        public void setIs_pub(String is_pub) {
            this.isPub = is_pub;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSubject_id() {
            return subjectId;
        }

        public void setSubject_id(int subject_id) {
            this.subjectId = subject_id;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }


        public long getPublish_time() {
            return publishTime;
        }

        public void setPublish_time(long publish_time) {
            this.publishTime = publish_time;
        }

        public String getQuestion_img_url() {
            return questionImgUrl;
        }

        public void setQuestion_img_url(String question_img_url) {
            this.questionImgUrl = question_img_url;
        }

        public List<AnswerSourceEntity> getSource() {
            return source;
        }

        public void setSource(List<AnswerSourceEntity> source) {
            this.source = source;
        }

        public static class AnswerSourceEntity {
            /**
             * img_url :
             * img_id :
             * img_resource : []
             */
            private String imgUrl;
            private String imgId;
            /**
             * The element type is unknown (List<?>), so readers must check or cast each item
             * themselves.
             */
            private List<?> imgResource;

            public String getImg_url() {
                return imgUrl;
            }

            public void setImg_url(String img_url) {
                this.imgUrl = img_url;
            }

            public String getImg_id() {
                return imgId;
            }

            public void setImg_id(String img_id) {
                this.imgId = img_id;
            }

            /**
             * This getter and setter pair is camelCase, so it binds the property imgResource,
             * while the other accessors in this class bind snake_case names.
             */
            public List<?> getImgResource() {
                return imgResource;
            }

            public void setImgResource(List<?> imgResource) {
                this.imgResource = imgResource;
            }
        }
    }
}
