/*
 * Models an upload result: a BaseJson subclass whose results field holds one ZipFileInfo
 * describing a stored file through path, name, type, size and several URL strings. ZipFileInfo
 * only stores and returns these values, with no checks or conversion.
 */
package com.solteto.teacher.job.bean;

import com.solteto.teacher.model.json.BaseJson;

public class JsonZipFile extends BaseJson {

    /**
     * A single object; null until setResults, so callers must check it before reading file
     * details.
     */
    private ZipFileInfo results;

    public void setResults(ZipFileInfo results) {
        this.results = results;
    }

    public ZipFileInfo getResults() {
        return results;
    }


    /**
     * Unlike the entries of HomeworkHistoryBean and JobDetailsJson, it does not implement
     * Serializable, so Java serialization of it fails with NotSerializableException.
     */
    public static class ZipFileInfo{
        private String temp_file_path;
        private String ref_name;
        private String ref_path;
        private String name;
        private String type;
        /**
         * An int, so it reads 0 when never set and cannot exceed Integer.MAX_VALUE, about 2.1
         * billion.
         */
        private int size;
        private String url;
        private String thumb;
        private String file;
        /**
         * amr_url and txt_url are separate URL strings beside url and thumb; each getter returns
         * its own field with no fallback to another.
         */
        private String amr_url;
        private String txt_url;

        public void setTemp_file_path(String temp_file_path) {
            this.temp_file_path = temp_file_path;
        }

        public void setRef_name(String ref_name) {
            this.ref_name = ref_name;
        }

        public void setRef_path(String ref_path) {
            this.ref_path = ref_path;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setAmr_url(String amr_url) {
            this.amr_url = amr_url;
        }

        public void setTxt_url(String txt_url) {
            this.txt_url = txt_url;
        }

        public String getTemp_file_path() {
            return temp_file_path;
        }

        public String getRef_name() {
            return ref_name;
        }

        public String getRef_path() {
            return ref_path;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public String getThumb() {
            return thumb;
        }

        public String getFile() {
            return file;
        }

        public String getAmr_url() {
            return amr_url;
        }

        public String getTxt_url() {
            return txt_url;
        }
    }
}
