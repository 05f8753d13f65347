/*
 * Handles messages posted to the correcting activity's handler. Codes 10 and 12 both broadcast a
 * Send_Point intent that ends the media action, carrying the activity's current audio path and
 * uploaded URL. Code 12 first swaps the visibility of the radio group and the voice layout. Any
 * other code does nothing beyond the superclass call.
 */
package com.solteto.teacher.job.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class CorrectingHandler extends Handler {
    final HomeworkCorrectingActivity activity;

    CorrectingHandler(HomeworkCorrectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 10:
                Intent intent = new Intent("com.smart.pen.core.services.Send_Point");
                intent.putExtra("MEDIA_ACTION", "MEDIA_ACTION_END");
                intent.putExtra("MEDIA_PATH", activity.audioPath);
                intent.putExtra("MEDIA_URL", activity.videoUrl);
                activity.sendBroadcast(intent);
                break;
            case 12:
                // UploadCallback sends code 12 only after a successful upload has set videoUrl, so
                // the URL read below is the newly uploaded one.
                activity.swapVisibility(activity.radioGroup, activity.voiceLayout);

                Intent intent2 = new Intent("com.smart.pen.core.services.Send_Point");
                intent2.putExtra("MEDIA_ACTION", "MEDIA_ACTION_END");
                intent2.putExtra("MEDIA_PATH", activity.audioPath);
                intent2.putExtra("MEDIA_URL", activity.videoUrl);
                activity.sendBroadcast(intent2);
                break;
        }
    }
}
