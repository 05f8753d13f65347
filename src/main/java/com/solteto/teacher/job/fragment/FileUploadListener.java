/*
 * When an image address arrives and the fragment is still attached, uploads that file as public
 * through FileApi and reports to a HomeworkSubmitCallback; both fields hold the same fragment.
 */
package com.solteto.teacher.job.fragment;

import com.solteto.teacher.api.FileApi;

class FileUploadListener implements UploadListener {
    final ViewPagerItemFragment fragmentHolder, fragment;

    FileUploadListener(ViewPagerItemFragment fragmentHolder) {
        this.fragmentHolder = this.fragment = fragmentHolder;
    }

    @Override
    public void onSucess(String imageUrl) {
        if (fragmentHolder.getActivity() != null) {
            FileApi.uploadFile(imageUrl, "public", new HomeworkSubmitCallback(this, fragmentHolder.getActivity()));
        }
    }
}
