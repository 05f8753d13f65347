/*
 * Count timer owned by VideoPlayActivity. Each tick becomes message 1000 with the value under
 * "timerDuring", so the handler updates the elapsed label on its own thread.
 */
package com.solteto.teacher.job.activity;

import android.os.Bundle;
import android.os.Message;

import com.solteto.teacher.utils.CountDownTimerHelper;

class VideoPlayTimer extends CountDownTimerHelper {
	final VideoPlayActivity activity;

	VideoPlayTimer(VideoPlayActivity videoPlayActivity, int i) {
		super(i);
		activity = videoPlayActivity;
	}

	@Override
	public void changeUI(int timerDuring) {
		Message msg = new Message();
		msg.what = 1000;
		Bundle bundle = new Bundle();
		bundle.putInt("timerDuring", timerDuring);
		msg.setData(bundle);
		activity.handler.sendMessage(msg);
	}

}
