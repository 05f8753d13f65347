/*
 * On a successful upload, shows a toast, makes the edit button visible, sets the photo's id from
 * the JSON reply, then appends the photo to MyPhotosActivity's list and refreshes the counter and
 * grid.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPhotoRuKu;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.utils.JsonUtils;

class PhotoUploadCallback extends ResponseCallback {
    
    final MyPhotosActivity activity;
    
    final Photo photo;
    
    PhotoUploadCallback(MyPhotosActivity activity, Context context, Photo photo) {
        super(context);
        this.activity = activity;
        this.photo = photo;
    }
    
    @Override
    public void onSuccess(String response) {
        DialogUtils.showToast(activity, "添加图片成功");
        activity.editButton.setVisibility(View.VISIBLE);
        JsonPhotoRuKu ruku =
            JsonUtils.getObject(response, JsonPhotoRuKu.class);
        photo.setId(ruku.getResults());
        
        activity.photos.add(photo);
        // Size minus one leaves out the add entry; with the add entry plus 4 photos the label
        // reads (4/60).
        activity.pictureCountTv.setText("(" + (activity.photos.size() - 1) + "/60)");
        
        activity.photoAdapter.notifyDataSetChanged();
    }
}
