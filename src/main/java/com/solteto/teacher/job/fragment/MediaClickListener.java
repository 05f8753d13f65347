/*
 * Handles taps on the detail fragment's audio and video markers. A voice marker starts its
 * animation and plays its URL through AudioPlayer, with listeners that reset the animation when
 * playback completes or stops. A video marker either opens a streaming player, or downloads a file
 * first and then opens VideoPlayActivity through VoiceDownloadCallback.
 */
package com.solteto.teacher.job.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.job.view.MediaView;
import com.solteto.teacher.liveplayer.MediaPlayForHlsActivity;
import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.LogUtils;

/**
 * 圈图中音频和视频点击事件监听器
 * 
 * 
 */
class MediaClickListener implements View.OnClickListener {

	final JobDetailsShowFragment fragment;

	MediaClickListener(JobDetailsShowFragment jobDetailsShowFragment) {
		fragment = jobDetailsShowFragment;
	}


	@Override
	public void onClick(View imageView) {
		LogUtils.e("ykl", "当前播放地址:" + ((MediaView) imageView).getMediaURL());
		// The clicked view is cast to MediaView, so this listener can only be set on MediaView
		// instances.
		switch (((MediaView) imageView).getMediaType()) {
		case VOICE_VIEW:
			//播放音频 
			AnimationDrawable mDrawable = (AnimationDrawable) ((MediaView) imageView).getImageView().getDrawable();
			mDrawable.start();
			AudioPlayer.getInstance().startPlay2(((MediaView) imageView).getMediaURL(), new VoicePlayCompletionListener(this,mDrawable), new VoiceStopListener(this,mDrawable));
			break;
		case VIDEO_VIEW:
			String savePath = ChatFileUtils.getAudioSavePath(System.currentTimeMillis(), ".txt");
			String path = ((MediaView) imageView).getMediaURL();
			// A URL with no comma plays directly. A URL of the form "a,b" downloads b into a new
			// .txt path and then opens a together with that file.
			if (!path.contains(",")) {
				Intent mIntent = new Intent(fragment.getActivity(), MediaPlayForHlsActivity.class);
				mIntent.putExtra("mediaPath", path);
				fragment.startActivity(mIntent);
			} else {
				String[] url = path.split(",");
				fragment.progressDialog.setMessage("正在加载视频..");
				fragment.progressDialog.show();
				FileApi.downLoadWeiKe(url[1], savePath, new VoiceDownloadCallback(this,url,savePath));
			}
			break;
		default:
			break;
		}
	}
}
