/*
 * Shares the current live room through ShareLiveUtils, keeping the built text in the activity's
 * shareText field.
 */
package com.solteto.teacher.liveplayer;

import android.view.View;

import com.solteto.teacher.utils.StringUtils;
import com.umeng.ShareLiveUtils;

class ShareClickListener implements View.OnClickListener {
    final LivePlayerActivity activity;

    ShareClickListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every lssplay in the play URL becomes hlsplay, every rtmp becomes http, and .m3u8 is
        // appended, turning the RTMP address into an .m3u8 playlist address.
        String shareUrl = "http://www.liveshare.example/live/share?hlsUrl="+activity.playUrl.replace("lssplay","hlsplay").replace("rtmp","http")+".m3u8";
        activity.shareText = "科目名称名师老师姓名带你解读2016高考科目名称试题， 提分秘籍，点击观看...";
        // The placeholders are filled with publish_uid and the room title, with a null becoming an
        // empty string.
        activity.shareText = activity.shareText.replace("老师姓名", StringUtils.nullStrToEmpty(activity.roomEntity.getPublish_uid()));
        activity.shareText = activity.shareText.replace("科目名称",StringUtils.nullStrToEmpty(activity.roomEntity.getTitle()));
        String shareDetail = "2016科目名称解析课";
        shareDetail = shareDetail.replace("科目名称",StringUtils.nullStrToEmpty(activity.roomEntity.getTitle()));
        ShareLiveUtils.shareView(activity, shareUrl, activity.shareText, activity.roomEntity.getAlbum_pic(),shareDetail);
    }
}
