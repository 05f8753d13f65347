/*
 * Plain serializable holder of the update-check fields, with getters and setters and no checks.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * The newest version of the app as the update check reports it.
 */
public class AppVersionBean implements Serializable {

    /**
     * The only int field, so it can be compared numerically; a response without it leaves the
     * default 0.
     */
    private int versionCode;
    private String versionName;
    /**
     * downloadUrl and updateLog are stored as given and stay null when absent.
     */
    private String downloadUrl;
    private String updateLog;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }
}
