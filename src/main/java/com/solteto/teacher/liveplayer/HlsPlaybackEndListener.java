/*
 * When the MediaPlayer in MediaPlayForHlsActivity reaches the end of its media, shows the
 * playback-ended message through LogUtils.showToastForever, holding no other state.
 */
package com.solteto.teacher.liveplayer;

import android.media.MediaPlayer;

import com.solteto.teacher.utils.LogUtils;

class HlsPlaybackEndListener implements MediaPlayer.OnCompletionListener {
    final MediaPlayForHlsActivity activity;

    HlsPlaybackEndListener(MediaPlayForHlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.showToastForever(activity, "播放结束");
    }
}
