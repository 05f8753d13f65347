/*
 * When the MediaPlayer in MediaPlayForHlsActivity reaches the end of its media, shows the
 * playback-complete message through LogUtils.showToastForever; it keeps no state of its own.
 */
package com.solteto.teacher.liveplayer;

import android.media.MediaPlayer;

import com.solteto.teacher.utils.LogUtils;

class HlsPlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    final MediaPlayForHlsActivity activity;

    HlsPlaybackCompleteListener(MediaPlayForHlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.showToastForever(activity, "播放完成");
    }
}
