/*
 * Applies queued updates to VideoPlayActivity. Message 10 shows the total duration, 1 redraws one
 * stored pen dot, 300 moves the seek bar to the player position, 100 restores the start icon, and
 * 1000 takes a timer tick from its bundle to update the elapsed label and durationCache.
 */
package com.solteto.teacher.job.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solteto.teacher.job.bean.DotBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.TimeFormatUtils;

class VideoPlayHandler extends Handler {
	final VideoPlayActivity activity;

	VideoPlayHandler(VideoPlayActivity videoPlayActivity) {
		activity = videoPlayActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10:
			// 设置最大的时间
			activity.durationText.setText("/"
					+ TimeFormatUtils.convertMilliSecondToMinute2(activity.duration));
			break;
		case 1:
			Bundle bundle = msg.getData();
			DotBean dotBean = (DotBean) bundle.getSerializable("dotbean");
			com.smart.pen.core.b.d dot = new com.smart.pen.core.b.d();
			// The bean's coordinates are narrowed to short, so values outside −32768..32767 wrap.
			dot.e_3 = (short) dotBean.getX();
			dot.f = (short) dotBean.getY();
			// An A of 0 maps to false; any other value maps to true.
			if (dotBean.getA() == 0) {
				dot.g = false;
			} else {
				dot.g = true;
			}
			activity.drawScene(dot);
			System.gc();
			break;
		case 300:
			int progress = activity.mediaPlayer.getCurrentPosition();
			// getCurrentPosition returns milliseconds, so the seek bar's maximum must use the same
			// unit.
			activity.seekBar.setProgress(progress);
			LogUtils.e("ykl", "progress当前位置"
					+ activity.mediaPlayer.getCurrentPosition() + "-------" + activity.duration);
			break;
		case 100:
			activity.playButton.setImageResource(R.drawable.start);
			break;

		case 1000:
			Bundle bundle2 = msg.getData();
			int timerDuring = bundle2.getInt("timerDuring");
			// The stored tick is the value that VideoPlayCompletionListener later resets to 0.
			activity.durationCache = timerDuring;
			activity.playingTime.setText(TimeFormatUtils.convertMilliSecondToMinute2(timerDuring));
			break;
		default:
			break;
		}
	}

}
