/*
 * Swallows long presses. Returning true tells Android the event is handled, so no context menu or
 * further long-click handling runs.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

/**
 * 
 * 长按事件，直接消耗
 */
class ConsumeLongClickListener implements View.OnLongClickListener {

	final QuestionsMarketActivity activity;

	ConsumeLongClickListener(QuestionsMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
	
}
