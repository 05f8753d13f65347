/*
 * Once the MediaPlayer in MediaPlayForHlsActivity has finished preparing, dismisses the activity's
 * progress dialog; it does not start playback itself.
 */
package com.solteto.teacher.liveplayer;

import android.media.MediaPlayer;

class HlsPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayForHlsActivity activity;

    HlsPreparedListener(MediaPlayForHlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.progressDialog.dismiss();
    }
}
