/*
 * Carries one video's file path, names, MIME type, size and thumbnail path as Strings, each set
 * field by field. The class is Serializable and all its fields are Strings, so the whole object
 * can be passed as an Intent extra.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * A video on the phone, as read from MediaStore (see VideoUtils). Passed back as the
 * "SelectedVideo" extra.
 */
public class VideoInfo implements Serializable {

    private String path;
    private String title;
    private String displayName;
    private String mimeType;
    /**
     * The size is text, not a number, so parse it before comparing or adding sizes.
     */
    private String size;
    /**
     * Stays null when no thumbnail path was set.
     */
    private String thumbPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
