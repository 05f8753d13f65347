/*
 * Styles a wheel picker in EditClassStudyTimeActivity when an item is selected. The chosen view
 * gets the larger size and orange colour, its neighbours on each side go back to the smaller hint
 * style, and then the activity refreshes its time selection and hides the tip view.
 */
package com.solteto.teacher.order;

import android.view.View;

import com.solteto.teacher.school.R;
import com.solteto.teacher.wheel.TosAdapterView;
import com.solteto.teacher.wheel.WheelTextView;

class WheelItemSelectListener implements TosAdapterView.OnItemSelectedListener {
	
	final EditClassStudyTimeActivity activity;
	
	WheelItemSelectListener(EditClassStudyTimeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemSelected(TosAdapterView<?> parent, View view,
			int position, long id) {
		((WheelTextView) view).setTextSize(17);
		((WheelTextView) view).setTextColor(activity.getResources().getColor(
				R.color.orange_tv));
		// The view's tag must hold its child index as a decimal string, otherwise parseInt throws.
		// That index is then used as a position among the parent's children.
		int index = Integer.parseInt(view.getTag().toString());

		// These bounds checks skip a missing neighbour, e.g. index 0 restyles only child 1.
		if (index < parent.getChildCount() - 1) {
			((WheelTextView) parent.getChildAt(index + 1)).setTextSize(14);
			((WheelTextView) parent.getChildAt(index + 1)).setTextColor(activity.getResources()
					.getColor(R.color.txt_hint_color));
		}
		if (index > 0) {
			((WheelTextView) parent.getChildAt(index - 1)).setTextSize(14);
			((WheelTextView) parent.getChildAt(index - 1)).setTextColor(activity.getResources()
					.getColor(R.color.txt_hint_color));
		}

		activity.refreshTimeSelection();
		activity.tipView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onNothingSelected(TosAdapterView<?> parent) {
	}
}
