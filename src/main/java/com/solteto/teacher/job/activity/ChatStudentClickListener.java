/*
 * Click handler on the job details screen that hides the chat tip and then opens a chat with the
 * student whose code is in the loaded job details.
 */
package com.solteto.teacher.job.activity;

import android.view.View;

import com.solteto.teacher.utils.StrangerChatUtils;

class ChatStudentClickListener implements View.OnClickListener {
    final JobDetailsShowActivity activity;

    ChatStudentClickListener(JobDetailsShowActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.chatTip.setVisibility(View.GONE);
        try {
            StrangerChatUtils.chatToStranger(this.activity, this.activity.jobDetails
                    .getResults().getStudent_code());
        } catch (NullPointerException e) {
        }
    }
}
