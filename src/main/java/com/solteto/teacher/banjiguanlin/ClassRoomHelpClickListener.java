/*
 * On click, opens the class-management help page through BaseWebViewActivity.webViewShare, passing
 * true and using the owning ClassRoomActivity as the context.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

import com.solteto.teacher.activity.BaseWebViewActivity;

class ClassRoomHelpClickListener implements View.OnClickListener {
    final ClassRoomActivity activity;

    ClassRoomHelpClickListener(ClassRoomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        BaseWebViewActivity.webViewShare(this.activity, "http://www.edu-platform.example/mobile/pageview/help/3", true);
    }
}
