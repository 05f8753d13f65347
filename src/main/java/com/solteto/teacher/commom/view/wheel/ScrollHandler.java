/*
 * Plays the wheel's scroller animation one message at a time. Each message advances the scroller,
 * passes the pixel change to the view and re-posts itself until the scroller stops. A finished
 * message 0 then calls justify; any other message calls finishScrolling.
 */
package com.solteto.teacher.commom.view.wheel;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动滚轮
 */
class ScrollHandler extends Handler {
	final WheelView view;

	ScrollHandler(WheelView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.scroller.computeScrollOffset();
		int currY = view.scroller.getCurrY();
		// The delta is the drop in scroller Y since the last frame; for example, lastScrollY 120
		// and currY 100 give doScroll(20).
		int delta = view.lastScrollY - currY;
		view.lastScrollY = currY;
		if (delta != 0) {
			view.doScroll(delta);
		}
		if (Math.abs(currY - view.scroller.getFinalY()) < 1) {
			currY = view.scroller.getFinalY();
			view.scroller.forceFinished(true);
		}
		if (!view.scroller.isFinished()) {
			view.animationHandler.sendEmptyMessage(msg.what);
		} else if (msg.what == 0) {
			view.justify();
		} else {
			view.finishScrolling();
		}
	}

}
