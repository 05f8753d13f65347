/*
 * Handles a successful delete in MyPhotosActivity. It removes the selected photos and updates the
 * count, then puts the grid back from delete mode into add mode with the add entry at the front.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.adapter.PhotoGridAdapter;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.Photo;

import java.util.List;

class PhotoDeleteCallback extends ResponseCallback {
    
    final MyPhotosActivity activity;
    
    final List selectedPhotos;
    
    PhotoDeleteCallback(MyPhotosActivity activity, Context context, List selectedPhotos) {
        super(context);
        this.activity = activity;
        this.selectedPhotos = selectedPhotos;
    }
    
    @Override
    public void onSuccess(String response) {
        DialogUtils.showToast(activity, "删除图片成功");
        activity.photos.removeAll(selectedPhotos);
        // No minus one here, because the add entry is inserted at index 0 only afterwards; for
        // example, 5 photos with 2 selected shows (3/60).
        activity.pictureCountTv.setText("(" + activity.photos.size() + "/60)");
        if (activity.photos.size() == 0) {
            activity.editButton.setVisibility(View.GONE);
        }
        Photo photo = new Photo();
        photo.setName("添加");
        activity.photos.add(0, photo);
        activity.photoAdapter.setMode(PhotoGridAdapter.MODE_ADD);
        activity.photoAdapter.notifyDataSetChanged();
        // Checked positions are cleared so that the next delete mode starts with nothing selected.
        activity.photoAdapter.getCheckedMap().clear();
        activity.editButton.setText("编辑");
        activity.cancelTv.setVisibility(View.GONE);
    }
}
