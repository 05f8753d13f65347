package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * One picture of the phone's gallery, as read from MediaStore for the photo picker. fileSize and
 * dateAdded are plain fields that ImageBucketHelper fills and its comparators sort by.
 */
public class ImageItem implements Serializable {

    private String imageId;
    private String imagePath;
    private String thumbnailPath;
    /**
     * The picker's selection flag, false on a new item.
     */
    private boolean selected;

    /**
     * These are public fields with no getters, and both stay 0 until ImageBucketHelper fills them.
     */
    public long fileSize;
    public long dateAdded;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
