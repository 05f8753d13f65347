/*
 * When a voice clip finishes, it releases the player's MediaPlayer and nulls the field before
 * calling stopPlayVoice. That method then skips stopping the already released player.
 */
package com.solteto.teacher.hxchat.adapter;

import android.media.MediaPlayer;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
final ChatVoicePlayer player;

PlayCompletionListener(ChatVoicePlayer player) {
	this.player = player;
}

public void onCompletion(MediaPlayer mp) {
	player.mediaPlayer.release();
	player.mediaPlayer = null;
	player.stopPlayVoice(); // stop animation
}

}
