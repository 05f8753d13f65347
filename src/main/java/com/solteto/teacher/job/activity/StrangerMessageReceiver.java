/*
 * Broadcast receiver on the job details screen that watches incoming chat messages for the job's
 * student. If the broadcast's username matches the student code, the chat tip becomes visible. A
 * non-empty sender who is still a stranger is then saved as a stranger, while an empty username
 * instead makes the notifier vibrate and play a tone.
 */
package com.solteto.teacher.job.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.utils.ChatUserUtils;
import com.solteto.teacher.utils.StrangerChatUtils;
import com.solteto.teacher.utils.StringUtils;

class StrangerMessageReceiver extends BroadcastReceiver {
        final JobDetailsShowActivity activity;

        StrangerMessageReceiver(JobDetailsShowActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String username = intent.getStringExtra("username");
            if (activity.jobDetails
                    .getResults()
                    .getStudent_code()
                    .equals(StringUtils.nullStrToEmpty(username))) {
                activity.chatTip.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(username)) {
                    // Only senders who are still strangers are saved, so known contacts are left
                    // unchanged.
                    if (ChatUserUtils.isStranger(username)) {
                        StrangerChatUtils.saveStranger(activity,
                                username);
                    }
                } else {
                    AppInstance.getInstance().getNotifier()
                            .viberateAndPlayTone();
                }
            }
        }
    }
