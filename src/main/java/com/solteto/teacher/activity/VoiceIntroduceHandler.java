/*
 * Handles the end of recording and of playback on the handler's thread. Message 1, sent by the
 * progress runnable, stops the recorder and shows the playback toolbar with the recorded length.
 * Message 2 resets the controls after playback ends.
 */
package com.solteto.teacher.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solteto.teacher.utils.AudioRecorder;

/** 音频录制相关 */
class VoiceIntroduceHandler extends Handler {
    final VoiceIntroduceActivity activity;

    VoiceIntroduceHandler(VoiceIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 录制完成后相关ui变换
                activity.stateTv.setText("录音结束");
                AudioRecorder.getInstance().stop();
                activity.recordFinished = true;
                activity.playTv.setVisibility(View.VISIBLE);
                activity.toolBar2Layout.setVisibility(View.VISIBLE);
                activity.toolBar1Layout.setVisibility(View.GONE);
                // The progress bar advances one step per second, so its value is the length in
                // seconds; a progress of 12 shows "12s".
                activity.duration = activity.roundProgressBar.getProgress();
                activity.recordTimeTv.setText(activity.duration + "s");
                break;
            case 2:
                // 播放音频完成时相关ui变换
                activity.stateTv.setText("播放结束");
                activity.pauseTv.setVisibility(View.GONE);
                activity.playTv.setVisibility(View.VISIBLE);
                activity.toolBar2Layout.setVisibility(View.VISIBLE);
                activity.toolBar1Layout.setVisibility(View.GONE);
                break;
            // Other message codes change nothing.
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
