/*
 * Models the latest-version response, whose results hold a single integer version_code, such as 2
 * in the sample.
 */
package com.solteto.teacher.bean;

import com.solteto.teacher.model.json.BaseJson;

/**
 * 最新版本号
 */
public class NewVersionCodeBean extends BaseJson {
    /**
     * results : {"version_code":2}
     */
    private VersionCodeEntity results;

    public VersionCodeEntity getResults() {
        return results;
    }

    public void setResults(VersionCodeEntity results) {
        this.results = results;
    }

    public static class VersionCodeEntity {
        /**
         * version_code : 2
         */
        private int versionCode;

        /**
         * Returns 0 when version_code was missing, so an absent value reads as version 0.
         */
        public int getVersion_code() {
            return versionCode;
        }

        public void setVersion_code(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
