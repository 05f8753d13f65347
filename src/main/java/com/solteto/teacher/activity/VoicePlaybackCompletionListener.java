/*
 * MediaPlayer completion callback that shows a playback-finished status and swaps the pause
 * control back to play.
 */
package com.solteto.teacher.activity;

import android.media.MediaPlayer;
import android.view.View;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final VoiceIntroduceActivity activity;

    VoicePlaybackCompletionListener(VoiceIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.stateTv.setText("播放结束");
        activity.playTv.setVisibility(View.VISIBLE);
        activity.pauseTv.setVisibility(View.GONE);
    }
}
