/*
 * Receives each pen point while VideoRecordActivity is open. It stores stroke dots stamped with
 * elapsedSeconds, warns on low battery, and draws the point on penView and penCanvas.
 */
package com.solteto.teacher.job.activity;

import android.widget.Toast;

import com.solteto.teacher.job.bean.DotBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.smart.pen.core.symbol.BatteryState;

class VideoRecordPenChangeListener implements com.smart.pen.core.a.a_2.d {
	final VideoRecordActivity activity;

	VideoRecordPenChangeListener(VideoRecordActivity videoRecordActivity) {
		activity=videoRecordActivity;
	}

	@Override
	public void change(com.smart.pen.core.b.d point) {
		// Both branches copy g into recording; the previous value only picks the fourth DotBean
		// argument. With recording false, a true g adds a dot with 0, the next true g adds one
		// with 1, and a false g adds nothing and resets recording.
		if(activity.recording)
		{
			activity.recording=point.g;
			if(point.g)
			{
			activity.dotBeans.add(new DotBean(1, point.e_3, point.f, 1, activity.elapsedSeconds, 0));
			}
		}else{
			activity.recording=point.g;
			if(point.g)
			{
				activity.dotBeans.add(new DotBean(1, point.e_3, point.f, 0, activity.elapsedSeconds, 0));
			}
		}
		if (point.i == BatteryState.LOW) {
			Toast.makeText(activity, R.string.battery_low, Toast.LENGTH_LONG)
					.show();
		}

		// Scene coordinates are computed from the canvas window width and height before drawing.
		short xx = point.getSceneX(activity.penCanvas.getWindowWidth());
		short yy = point.getSceneY(activity.penCanvas.getWindowHeight());

		activity.penView.x = xx;
		activity.penView.y = yy;
		activity.penView.penDown = point.g;
		activity.penView.invalidate();
		LogUtils.e("ykl", xx + "," + yy + "," + point.g);
		activity.penCanvas.drawLine(xx, yy, point.g);
	}

}
