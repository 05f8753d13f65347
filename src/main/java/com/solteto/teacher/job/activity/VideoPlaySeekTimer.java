/*
 * Count timer used after seeking. Each tick becomes message 1000 with the tick value under
 * "timerDuring", so the activity's handler updates the UI on its own thread.
 */
package com.solteto.teacher.job.activity;

import android.os.Bundle;
import android.os.Message;

import com.solteto.teacher.utils.CountDownTimerHelper;

class VideoPlaySeekTimer extends CountDownTimerHelper {
	final VideoPlayActivity.SeekListener owner;

	VideoPlaySeekTimer(
			VideoPlayActivity.SeekListener seekListener, int i) {
		super(i);
		owner = seekListener;
	}

	@Override
	public void changeUI(int timerDuring) {
		Message msg = new Message();
		msg.what = 1000;
		Bundle bundle = new Bundle();
		bundle.putInt("timerDuring", timerDuring);
		msg.setData(bundle);
		owner.activity.handler.sendMessage(msg);
	}

}
