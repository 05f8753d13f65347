/*
 * Removes one image from the photo fragment's picList when its delete mark is tapped, keeps the
 * add slot in place and refreshes the grid.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

import com.solteto.teacher.banjiguanlin.HomeworkInfoActivity;

/**
 * 图片删除点击监听
 */
class ImageDeleteClickListener implements View.OnClickListener{
    final ImageGridAdapter adapter;
    final int position;

    ImageDeleteClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.picList.remove(position);
        // Restores the trailing "" add slot if a full list had dropped it, e.g. [a,b,c] minus
        // index 1 gives [a,c,""].
        if (!"".equals(adapter.fragment.picList.get(adapter.fragment.picList.size() - 1))) {
            adapter.fragment.picList.add("");
        }
        // Size 1 means only the add slot remains, so the host's settings area is hidden again, the
        // reverse of ImageCutCallback showing it.
        if (adapter.fragment.picList.size() == 1) {
            if (adapter.fragment.getActivity() != null && adapter.fragment.getActivity() instanceof PublishAnswerActivity) {
                PublishAnswerActivity.settingLayout.setVisibility(View.GONE);
            }
            if (adapter.fragment.getActivity() != null && adapter.fragment.getActivity() instanceof HomeworkInfoActivity) {
                HomeworkInfoActivity.llShowSettingHomework.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
