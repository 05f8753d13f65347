/*
 * Models the app update response, whose results hold a download URL, description, state, version
 * code and forced-update flag, all kept as Strings.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

public class UpdateAppBean extends BaseJson {
    private AppUpdateEntity results;

    public AppUpdateEntity getResults() {
        return results;
    }

    public void setResults(AppUpdateEntity results) {
        this.results = results;
    }

    public static class AppUpdateEntity {
        /**
         * is_coercion 是否强制更新
         */
        private String url;
        private String des;
        private String state;
        /**
         * version_code is a String here, unlike the int in NewVersionCodeBean, so it must be
         * parsed before any numeric comparison.
         */
        private String versionCode;
        /**
         * The forced-update flag stays a raw String, and nothing in this class maps it to a
         * boolean.
         */
        private String isCoercion;

        public String getIs_coercion() {
            return isCoercion;
        }

        public void setIs_coercion(String is_coercion) {
            this.isCoercion = is_coercion;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getVersion_code() {
            return versionCode;
        }

        public void setVersion_code(String version_code) {
            this.versionCode = version_code;
        }
    }
}
