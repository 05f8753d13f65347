/*
 * Handles the server reply for adding one photo in MyPhotosActivity. It reads the id the server
 * assigned from the JSON reply and stores it on the photo. It then appends the photo to the
 * activity's list and refreshes the counter label and the grid.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPhotoRuKu;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.utils.JsonUtils;

import java.util.ArrayList;

class PhotoAddCallback extends ResponseCallback {
    
    final MyPhotosActivity activity;
    
    final int[] addCount;
    
    final ArrayList photos;
    
    final Photo photo;
    
    PhotoAddCallback(MyPhotosActivity activity, Context context, int[] addCount, ArrayList photos, Photo photo) {
        super(context);
        this.activity = activity;
        this.addCount = addCount;
        this.photos = photos;
        this.photo = photo;
    }
    
    @Override
    public void onSuccess(String response) {
        // The success toast appears only when the shared counter in addCount[0] equals the size of
        // the photos batch; the one-element array lets several callbacks share one mutable count.
        if (addCount[0] == photos.size()) {
            DialogUtils.showToast(activity, "添加图片成功");
        }
        
        JsonPhotoRuKu json = JsonUtils.getObject(response, JsonPhotoRuKu.class);
        photo.setId(json.getResults());
        
        activity.photos.add(photo);
        // One is subtracted because the first list entry is the add button, not a photo; 60 is the
        // limit shown in the label.
        activity.pictureCountTv.setText("(" +
            (activity.photos.size() - 1) + "/60)");
        
        activity.photoAdapter.notifyDataSetChanged();
    }
}
