/*
 * Runs a share request on the UI thread. It opens the login screen when no profile is held, and
 * otherwise shares a link tagged with the user's id and masked mobile.
 */
package com.solteto.teacher.utils;

import android.content.Intent;

import com.solteto.teacher.activity.UserLoginActivity;
import com.solteto.teacher.application.MyApplication;
import com.umeng.ShareLiveUtils;

/**
 * 分享活动内容,未登录时跳转登录页
 */
class ShareRunnable implements Runnable {

    final WebJsBridge owner;

    ShareRunnable(WebJsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(MyApplication.getInstance().getMyInfoDetail()==null){
            owner.activity.startActivity(new Intent(owner.activity, UserLoginActivity.class));
        }else {
            String phone = MyApplication.getInstance().getMyInfoDetail().getMobile();
            // Keeps mobile characters 0–2 and those from index 7 on, so "12345678901" becomes
            // "123****8901". The mobile needs at least 7 characters, and shareContent must be set.
            String content = owner.shareContent.getShare_url() + "?uid=" + MyApplication.getInstance().getMyInfoDetail().getId() + "&mobile=" + phone.substring(0, 3) + "****" + phone.substring(7);

            ShareLiveUtils.shareView(owner.activity,  content, owner.shareContent.getShare_text(), owner.shareContent.getHead_img(), owner.shareContent.getShare_title());

        }
    }
}
