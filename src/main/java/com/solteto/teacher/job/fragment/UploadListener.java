/*
 * Callback with one method, onSucess, taking an image URL string.
 */
package com.solteto.teacher.job.fragment;

public interface UploadListener {
    public abstract void onSucess(String imgUrl);

}
