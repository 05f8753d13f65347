/*
 * Background task that asks the chat SDK to fetch a voice message again. Afterwards it refreshes
 * the player's adapter on the UI thread, so the row redraws with the message's new state.
 */
package com.solteto.teacher.hxchat.adapter;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

/**
 * 重新获取语音消息
 *
 */
class FetchMessageTask extends AsyncTask<Void, Void, Void> {
final ChatVoicePlayer voicePlayer;

FetchMessageTask(ChatVoicePlayer voicePlayer) {
	this.voicePlayer = voicePlayer;
}

@Override
protected Void doInBackground(Void... params) {

	EMChatManager.getInstance().asyncFetchMessage(voicePlayer.message); // 请求接口去获取语音url

	return null;
}

@Override
protected void onPostExecute(Void aVoid) {
	super.onPostExecute(aVoid);
	voicePlayer.adapter.notifyDataSetChanged(); // 刷新界面
}

}
