/*
 * Turns touch gestures into wheel motion. Drags scroll the view directly. Flings start a bounded
 * scroller animation that ScrollHandler plays through message 0. A touch while scrolling is in
 * progress stops the animation and drops pending messages.
 */
package com.solteto.teacher.commom.view.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WheelView view;

	WheelGestureListener(WheelView view) {
		this.view = view;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		view.startScrolling();
		view.doScroll((int) -distanceY);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		view.lastScrollY = view.currentItem * view.getItemHeight() + view.scrollingOffset;
		int a;
		// Cyclic wheels get effectively unbounded Y limits; otherwise Y runs from 0 to items times
		// height, for example 0..400 for 10 items of 40 px.
		if (view.isCyclic)
			a = Integer.MAX_VALUE;
		else
			a = view.adapter.getItemsCount() * view.getItemHeight();
		int b;
		if (view.isCyclic)
			b = -a;
		else
			b = 0;
		// Velocity is negated and halved, so a velocityY of -3000 flings at 1500.
		view.scroller.fling(0, view.lastScrollY, 0, (int) -velocityY / 2, 0, 0, b, a);
		view.setNextMessage(0);
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (view.isScrollingPerformed) {
			view.scroller.forceFinished(true);
			view.clearMessages();
			return true;
		}
		return false;
	}
}
