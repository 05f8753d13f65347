/*
 * Groups a list of MediaView objects with a picture URL, a picture id and a success flag; unlike
 * most beans here it does not extend BaseJson, and it only stores and returns these values.
 */
package com.solteto.teacher.job.bean;

import com.solteto.teacher.job.view.MediaView;

import java.util.List;

public class MediaViewsBean {
    private List<MediaView> mediaViews;
    private String picURL;
    private String picId;
    /**
     * Defaults to false; its setter is named setIsSuccess, not setSuccess.
     */
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public List<MediaView> getMediaViews() {
        return mediaViews;
    }

    public void setMediaViews(List<MediaView> mediaViews) {
        this.mediaViews = mediaViews;
    }

    /**
     * Prints the list through the list's own toString, so each MediaView's toString appears in the
     * output.
     */
    @Override
    public String toString() {
        return "FragmentMediaViewsBean{" +
                "mediaViews=" + mediaViews +
                ", picURL='" + picURL + '\'' +
                ", picId='" + picId + '\'' +
                ", isSuccess=" + isSuccess +
                '}';
    }
}
