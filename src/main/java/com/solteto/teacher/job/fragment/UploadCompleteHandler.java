/*
 * Uploads the given path with FileApi, passing "public", and lets a JobSubmitCallback tied to this
 * handler process the reply; with no activity attached, nothing is uploaded and no result bean is
 * posted.
 */
package com.solteto.teacher.job.fragment;

import com.solteto.teacher.api.FileApi;

/**
 * 图片保存成功后上传文件
 *
 */

class UploadCompleteHandler implements UploadListener {
    UpdateCorrectFragment fragment;

    UploadCompleteHandler(UpdateCorrectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onSucess(String path) {
        if (fragment.getActivity() != null) {
            FileApi.uploadFile(path, "public", new JobSubmitCallback(this, fragment.getActivity()));
        }
    }
}
