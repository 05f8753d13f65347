/*
 * Handles the reply listing the teacher's voice file. It takes the first result's file address,
 * switches the screen into playback mode, and downloads the audio to the chat audio path. A
 * loading dialog is shown during the download and closed by VoiceDownloadCallback.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonMyFile;
import com.solteto.teacher.model.json.bean.FileInfo;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.util.MyHttpUtil;

import java.util.List;

class VoiceFileLoadCallback extends ResponseCallback {

	final VoiceIntroduceActivity activity;

	VoiceFileLoadCallback(VoiceIntroduceActivity activity,Context mcontext) {
		super(mcontext);
		this.activity = activity;
	}



	@Override
	public void onSuccess(String result) {
		List<FileInfo> temp = JsonUtils.getObject(result, JsonMyFile.class).getResults();
		// A null or empty result list leaves the screen unchanged and starts no download.
		if(temp==null||temp.size()==0){
			return;
		}
		// Only the first entry is used when several files are returned.
		activity.soundFileName=temp.get(0).getFiles();
		
		activity.topInformTv.setVisibility(View.VISIBLE);
		activity.yiyouReRecordTv.setVisibility(View.VISIBLE);
		activity.topInformTv.setVisibility(View.GONE);
		activity.recordTv.setVisibility(View.GONE);
		activity.playTv.setVisibility(View.VISIBLE);
		activity.roundProgressBar.setVisibility(View.VISIBLE);
		activity.recordingLayout.setVisibility(View.VISIBLE);
		activity.toolBar1Layout.setVisibility(View.GONE);
		activity.stateTv.setText("");
		
		
		
		// The path is stored on the activity before the download starts, and the same value is
		// passed to download as the target.
		activity.audioSavePath=ChatFileUtils.getAudioSavePath();
		// 声明dialog，用于下载过程的提示
		final ProgressDialog dialog=DialogUtils.showLoading(activity, "正在加载音频");
		MyHttpUtil.getHttpUtils().download(activity.soundFileName, activity.audioSavePath, new VoiceDownloadCallback(this, dialog));
		
	}

}
