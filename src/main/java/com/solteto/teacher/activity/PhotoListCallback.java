/*
 * Loads the photo list reply into MyPhotosActivity. The parsed photos are appended after the
 * existing entries, and photoCount becomes the list size minus the leading add entry. The grid
 * replaces the empty layout only when at least one photo exists.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonPhoto;
import com.solteto.teacher.utils.JsonUtils;

class PhotoListCallback extends ResponseCallback {
    
    final MyPhotosActivity activity;
    
    PhotoListCallback(MyPhotosActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String response) {
        
        JsonPhoto jp = JsonUtils.getObject(response, JsonPhoto.class);
        
        activity.photos.addAll(jp.getResults().getResults());
        // 第一项为添加按钮，不计入数量
        activity.photoCount = activity.photos.size() - 1;
        // With zero photos, the empty layout and the grid keep their current visibility; only the
        // label is updated.
        if (activity.photoCount > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.photoGrid.setVisibility(View.VISIBLE);
        }
        activity.pictureCountTv.setText("(" + activity.photoCount + "/60)");
    }
}
