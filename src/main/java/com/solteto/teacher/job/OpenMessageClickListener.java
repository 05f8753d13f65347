package com.solteto.teacher.job;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.hxchat.activity.NewMessageActivity;

/**
 * Click handler that hides the activity's new-chat marker and then opens NewMessageActivity.
 */
class OpenMessageClickListener implements View.OnClickListener {
    HomeworkSqueActivity activity;

    OpenMessageClickListener(HomeworkSqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The marker is hidden before the screen is left, and ShowViewReceiver shows it again on
        // the next broadcast.
        activity.noteChatNote.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, NewMessageActivity.class));
    }
}
