/*
 * Decides what a tap on the photo does. With no photo yet, it opens the picture picker, whose crop
 * result comes back through PhotoCutListener; with a photo, it opens a full-size preview.
 */
package com.solteto.teacher.coach;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.fragment.GetPicture;
import com.solteto.teacher.zuoyeguanli.ShowBigImgDialogFragment;

import java.util.ArrayList;
import java.util.List;

class PhotoViewClickListener implements View.OnClickListener {
    final ApplyCoachctivity activity;

    PhotoViewClickListener(ApplyCoachctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null path and an empty path both count as no photo.
        if ("".equals(activity.photoPath) || activity.photoPath == null) {
            GetPicture.show(activity, new PhotoCutListener(this));
        } else {
            List<String> urls = new ArrayList<>();
            urls.add(activity.photoPath);
            // The preview dialog takes a JSON array of URLs plus a start index, here a one-item
            // list starting at 0.
            ShowBigImgDialogFragment dialog = ShowBigImgDialogFragment.newInstance(JSON.toJSONString(urls), 0);
            dialog.show(activity.getSupportFragmentManager(), "ShowBigImgDialogFragment");
        }
    }
}
