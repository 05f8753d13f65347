/*
 * Reacts to two message codes: both broadcast the Send_Point action with MEDIA_ACTION_END, the
 * recorded media path and the uploaded media URL, and code 12 first swaps the radio group and
 * voice record layout; other codes are ignored.
 */
package com.solteto.teacher.job.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 处理UI线程消息。
 */
class UpdateCorrectHandler extends Handler {

    final UpdateCorrectActivity updateActivity;

    /**
     * The no-argument Handler constructor binds it to the looper of the creating thread.
     */
    UpdateCorrectHandler(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10:
                Intent intent1 = new Intent("com.smart.pen.core.services.Send_Point");
                intent1.putExtra("MEDIA_ACTION", "MEDIA_ACTION_END");
                intent1.putExtra("MEDIA_PATH", updateActivity.mediaPath);
                intent1.putExtra("MEDIA_URL", updateActivity.videoUrl);
                updateActivity.sendBroadcast(intent1);
                break;
            // Sent by UpdateCorrectUploadCallback after the uploaded voice URL is stored in
            // videoUrl.
            case 12:
                updateActivity.swapVisibility(updateActivity.radioGroup, updateActivity.voiceRecordLayout);
                Intent intent12 = new Intent("com.smart.pen.core.services.Send_Point");
                intent12.putExtra("MEDIA_ACTION", "MEDIA_ACTION_END");
                intent12.putExtra("MEDIA_PATH", updateActivity.mediaPath);
                intent12.putExtra("MEDIA_URL", updateActivity.videoUrl);
                updateActivity.sendBroadcast(intent12);
                break;
        }
    }
}
