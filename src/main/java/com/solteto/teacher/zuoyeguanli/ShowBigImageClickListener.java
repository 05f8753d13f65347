/*
 * Shows the homework images in activity.classNames through ShowBigImgDialogFragment, passing the
 * list as a JSON array string and starting at index 0.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

import com.alibaba.fastjson.JSON;

/**
 * 显示大图点击事件
 */

 class ShowBigImageClickListener implements View.OnClickListener {
    final HomeWorkClassRoomListActivity activity;

    ShowBigImageClickListener(HomeWorkClassRoomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String imgList = JSON.toJSONString(activity.classNames);
        ShowBigImgDialogFragment.newInstance(imgList, 0).show(activity.getSupportFragmentManager(), "ShowBigImgDialogFragment");
    }


}
