/*
 * Models a job detail response as a three-level tree: results holds one ResultsEntity, whose
 * source list holds SourceEntity elements, each listing ImgResourceEntity records. Every level
 * implements Serializable, so a ResultsEntity can be serialized with the whole tree beneath it.
 * The toString methods chain downward, each printing its children through their own toString, so
 * one call on the root prints the tree. All values, ids and rank included, are kept as Strings
 * exactly as set.
 */
package com.solteto.teacher.job.bean;

import com.solteto.teacher.model.json.BaseJson;

import java.io.Serializable;
import java.util.List;

public class JobDetailsJson extends BaseJson {


    /**
     * A single object, not a list; null until setResults, and toString then prints results=null.
     */
    private ResultsEntity results;

    public void setResults(ResultsEntity results) {
        this.results = results;
    }

    public ResultsEntity getResults() {
        return results;
    }

    /**
     * Delegates to ResultsEntity.toString, which in turn prints the source list and every nested
     * entry.
     */
    @Override
    public String toString() {
        return "JobDetailsJson{" +
                "results=" + results +
                '}';
    }

    /**
     * Holds ids, codes, a type, a note and the source list for one job; getters return stored
     * values, so any of them may be null.
     */
    public static class ResultsEntity implements Serializable {
        private String grade_id;
        private String subject_id;
        private String note;
        /**
         * Kept in the order given; each element carries two image URL strings and its own resource
         * list.
         */
        private List<SourceEntity> source;

        /**
         * These six fields, user_id through homework_id, do not appear in toString output.
         */
        private String user_id;
        private String comment_status;
        private String teacher_code;
        private String student_code;
        private String type;
        private String homework_id;//作业ID
        public String getHomework_id() {
            return homework_id;
        }

        public void setHomework_id(String homework_id) {
            this.homework_id = homework_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getComment_status() {
            return comment_status;
        }

        public void setComment_status(String comment_status) {
            this.comment_status = comment_status;
        }

        public String getTeacher_code() {
            return teacher_code;
        }

        public void setTeacher_code(String teacher_code) {
            this.teacher_code = teacher_code;
        }

        public String getStudent_code() {
            return student_code;
        }

        public void setStudent_code(String student_code) {
            this.student_code = student_code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setSource(List<SourceEntity> source) {
            this.source = source;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getNote() {
            return note;
        }

        /**
         * Returns the list reference itself, so changes made by a caller show up in this entity
         * and in its toString.
         */
        public List<SourceEntity> getSource() {
            return source;
        }

        /**
         * Prints only grade_id, subject_id, note and source; null strings print as null, and the
         * source list prints its elements through SourceEntity.toString.
         */
        @Override
        public String toString() {
            return "ResultsEntity{" +
                    "grade_id='" + grade_id + '\'' +
                    ", subject_id='" + subject_id + '\'' +
                    ", note='" + note + '\'' +
                    ", source=" + source +
                    '}';
        }

        /**
         * Must stay Serializable for the enclosing ResultsEntity to serialize; holds img_url,
         * correct_img_url and the imgResource list.
         */
        public static class SourceEntity implements Serializable{
            private String img_url;
            private String correct_img_url;
            private List<ImgResourceEntity> imgResource;

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setCorrect_img_url(String correct_img_url) {
                this.correct_img_url = correct_img_url;
            }

            public void setImgResource(List<ImgResourceEntity> imgResource) {
                this.imgResource = imgResource;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getCorrect_img_url() {
                return correct_img_url;
            }

            public List<ImgResourceEntity> getImgResource() {
                return imgResource;
            }

            /**
             * Includes the imgResource list, so each ImgResourceEntity.toString is printed inside
             * it.
             */
            @Override
            public String toString() {
                return "SourceEntity{" +
                        "img_url='" + img_url + '\'' +
                        ", correct_img_url='" + correct_img_url + '\'' +
                        ", imgResource=" + imgResource +
                        '}';
            }

            /**
             * Serializable for the same reason as its parent; rank is text here, so compared as a
             * String "10" orders before "9", and numeric ordering needs parsing first.
             */
            public static class ImgResourceEntity  implements Serializable{
                private String id;
                private String homework_img_id;
                private String type;
                private String resource_url;
                private String location_info;
                private String original_url;
                private String rank;
                /**
                 * ady_url and rank can be set and read but are left out of toString below.
                 */
                private String ady_url;

                public String getAdy_url() {
                    return ady_url;
                }

                public void setAdy_url(String ady_url) {
                    this.ady_url = ady_url;
                }

                public String getRank() {
                    return rank;
                }

                public void setRank(String rank) {
                    this.rank = rank;
                }

                public String getOriginal_url() {
                    return original_url;
                }

                public void setOriginal_url(String original_url) {
                    this.original_url = original_url;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setHomework_img_id(String homework_img_id) {
                    this.homework_img_id = homework_img_id;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setResource_url(String resource_url) {
                    this.resource_url = resource_url;
                }

                public void setLocation_info(String location_info) {
                    this.location_info = location_info;
                }

                public String getId() {
                    return id;
                }

                public String getHomework_img_id() {
                    return homework_img_id;
                }

                public String getType() {
                    return type;
                }

                public String getResource_url() {
                    return resource_url;
                }

                public String getLocation_info() {
                    return location_info;
                }

                /**
                 * Values print inside single quotes, so a null field shows as 'null', which looks
                 * the same as the text null.
                 */
                @Override
                public String toString() {
                    return "ImgResourceEntity{" +
                            "id='" + id + '\'' +
                            ", homework_img_id='" + homework_img_id + '\'' +
                            ", type='" + type + '\'' +
                            ", resource_url='" + resource_url + '\'' +
                            ", location_info='" + location_info + '\'' +
                            ", original_url='" + original_url + '\'' +
                            '}';
                }
            }
        }
    }


}
