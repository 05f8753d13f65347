/*
 * Models a homework history list response: a BaseJson subclass whose results field holds entries,
 * each with id, name, subject, times, a note, a share notice and a list of image entries. Both
 * entry types implement Serializable, so a whole entry with its image list can go through Java
 * serialization. Two getters substitute an empty string for null, and the rest return stored
 * values as they are.
 */
package com.solteto.teacher.job.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.io.Serializable;
import java.util.List;

public class HomeworkHistoryBean extends BaseJson {


    /**
     * Null until set; getResults returns this same list reference, so a caller that changes the
     * list changes this bean.
     */
    private List<ResultsEntity> results;

    public void setResults(List<ResultsEntity> results) {
        this.results = results;
    }

    public List<ResultsEntity> getResults() {
        return results;
    }

    /**
     * Serializable so entries can be passed between screens, with their img_url pages.
     */
    public static class ResultsEntity implements Serializable {
        private String id;
        private String user_name;
        private String subject_name;
        private String create_time;
        private String note;
        private String orders_time;
        private String share_homework_notice;

        /**
         * Returns "" rather than null, so callers can use string methods on it without a null
         * check; getOrders_time does the same.
         */
        public String getShare_homework_notice() {
            return share_homework_notice==null?"":share_homework_notice;
        }

        public void setShare_homework_notice(String share_homework_notice) {
            this.share_homework_notice = share_homework_notice;
        }

        public String getOrders_time() {
            return orders_time==null?"":orders_time;
        }

        public void setOrders_time(String orders_time) {
            this.orders_time = orders_time;
        }

        /**
         * Unlike the two getters above, this may return null.
         */
        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Declared after the methods above but still part of each entry; null until setImg_url is
         * called.
         */
        private List<ImgUrlEntity> img_url;

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setImg_url(List<ImgUrlEntity> img_url) {
            this.img_url = img_url;
        }

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<ImgUrlEntity> getImg_url() {
            return img_url;
        }

        /**
         * Must stay Serializable: the img_url list inside a serialized ResultsEntity is written
         * with it, and a non-serializable element makes that fail with NotSerializableException.
         */
        public static class ImgUrlEntity implements Serializable {
            private String id;
            private String img_url;

            public void setId(String id) {
                this.id = id;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }

}
