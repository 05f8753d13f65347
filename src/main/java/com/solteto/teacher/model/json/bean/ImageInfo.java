/*
 * Pairs an image URL with a file path, both strings, with camelCase accessors so the property
 * names match the fields.
 */
package com.solteto.teacher.model.json.bean;

public class ImageInfo {
    private String imgUrl;
    private String filePath;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
