package com.solteto.teacher.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Broadcast receiver that shows the activity's new-chat marker on every broadcast it gets,
 * ignoring the intent's contents; OpenMessageClickListener hides it again.
 */
class ShowViewReceiver extends BroadcastReceiver {
    HomeworkSqueActivity activity;

    ShowViewReceiver(HomeworkSqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.noteChatNote.setVisibility(View.VISIBLE);
    }
}
