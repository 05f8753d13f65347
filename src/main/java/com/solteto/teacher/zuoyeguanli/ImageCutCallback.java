/*
 * Adds a newly picked image to the photo fragment's picList, refreshes the grid and reveals the
 * host screen's settings area.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

import com.solteto.teacher.banjiguanlin.HomeworkInfoActivity;
import com.solteto.teacher.fragment.GetPicture;

/**
 * 选取图片回调
 */
class ImageCutCallback implements GetPicture.CutCallback{
    final ImageItemClickListener listener;

    ImageCutCallback(ImageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void cutOk(String savePath) {
        // picList ends with a "" add slot, so the path goes just before it; at the cap the slot is
        // dropped, e.g. with maxCount 3, [a,b,""] becomes [a,b,c,""] of size 4, and index 3 is
        // removed to leave [a,b,c].
        listener.fragment.picList.add(listener.fragment.picList.size() - 1, savePath);
        if (listener.fragment.picList.size() == listener.fragment.maxCount + 1) {
            listener.fragment.picList.remove(listener.fragment.maxCount);
        }
        listener.fragment.picAdapter.notifyDataSetChanged();
        // With at least one image now present, the settings area of whichever host screen is
        // active is shown through its static view.
        if (listener.fragment.getActivity() != null && listener.fragment.getActivity() instanceof PublishAnswerActivity) {
            PublishAnswerActivity.settingLayout.setVisibility(View.VISIBLE);
        }
        if (listener.fragment.getActivity() != null && listener.fragment.getActivity() instanceof HomeworkInfoActivity) {
            HomeworkInfoActivity.llShowSettingHomework.setVisibility(View.VISIBLE);
        }
    }
}
