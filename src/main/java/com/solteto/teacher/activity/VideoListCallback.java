/*
 * Appends the parsed videos to MyVideosActivity's list and stores the new size in videoCount. When
 * the size is above zero, the star layout replaces the empty layout and the edit button appears;
 * with no videos, only the edit button is hidden.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonMyFile;
import com.solteto.teacher.utils.JsonUtils;

class VideoListCallback extends ResponseCallback {
    
    final MyVideosActivity activity;
    
    VideoListCallback(MyVideosActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String response) {
        JsonMyFile jobj = JsonUtils.getObject(response, JsonMyFile.class);
        activity.videos.addAll(jobj.getResults());
        activity.videoCount = activity.videos.size();
        if (activity.videoCount > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.starLayout.setVisibility(View.VISIBLE);
            activity.editButton.setVisibility(View.VISIBLE);
        } else {
            activity.editButton.setVisibility(View.GONE);
        }
    }
}
