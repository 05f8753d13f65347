/*
 * Fills the image pages of HomeWorkDetailActivity from the answer response. The image list becomes
 * pageTitles, one ShowBigImgFragment per image is appended to fragments, and initIndicator then
 * builds the dots.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.ShowBigImgFragment;

class ImageListCallback extends ResponseCallback {
    final HomeWorkDetailActivity activity;

    ImageListCallback(HomeWorkDetailActivity homeWorkDetailActivity, Context context) {
        super(context);
        activity = homeWorkDetailActivity;
    }

    @Override
    public void onSuccess(String response) {

        StudentAnswerJson json = JSON.parseObject(response, StudentAnswerJson.class);
        activity.pageTitles = json.getResults().getImgList();
        // 初始化ViewPager
        for (String name : activity.pageTitles) {
            // Appended, not replaced, so a second response adds its fragments after the first set.
            activity.fragments.add(ShowBigImgFragment.newInstance(name, ""));

        }

        // Runs after the fragments exist, since the dots follow pageTitles.
        activity.initIndicator();
    }
}
