/*
 * Restyles the wheel as its selection changes in StopMessageTimeActivity. The chosen item is
 * enlarged and colored orange, and its two neighbours are reset to the smaller hint style. The
 * activity then recomputes the selected time.
 */
package com.solteto.teacher.setupactivity;

import android.view.View;

import com.solteto.teacher.school.R;
import com.solteto.teacher.wheel.TosAdapterView;
import com.solteto.teacher.wheel.WheelTextView;

class WheelItemSelectedListener implements TosAdapterView.OnItemSelectedListener {

	final StopMessageTimeActivity activity;
	
	WheelItemSelectedListener(StopMessageTimeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {

		((WheelTextView) view).setTextSize(17);
		((WheelTextView) view).setTextColor(activity.getResources()
				.getColor(R.color.orange_tv));
		// The view's tag is read as its child index, and a tag that isn't an integer makes
		// parseInt throw. E.g. tag "0" resets only child 1, while the last index resets only its
		// left neighbour.
		int selectNum = Integer.parseInt(view.getTag().toString());
		if (selectNum < parent.getChildCount() - 1) {
			((WheelTextView) parent.getChildAt(selectNum + 1)).setTextSize(14);
			((WheelTextView) parent.getChildAt(selectNum + 1))
					.setTextColor(activity.getResources().getColor(
							R.color.txt_hint_color));
		}

		if (selectNum > 0) {
			((WheelTextView) parent.getChildAt(selectNum - 1)).setTextSize(14);
			((WheelTextView) parent.getChildAt(selectNum - 1))
					.setTextColor(activity.getResources()
							.getColor(R.color.txt_hint_color));
		}

		activity.updateSelectedTime();

	}

	@Override
	public void onNothingSelected(TosAdapterView<?> parent) {

	}

}
