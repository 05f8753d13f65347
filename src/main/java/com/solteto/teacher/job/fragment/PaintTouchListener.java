/*
 * Drives panning and pinch zoom of a ViewPagerItemFragment's graffiti view in hand mode, and keeps
 * all gesture state in the fragment's fields. pendingTap counts the fingers down. With fewer than
 * two, a move pans the view and unlocks the ViewPager only when a horizontal drag no longer moves
 * the picture. With two or more, the finger spacing sets the scale around the pinch midpoint.
 * Lifting a finger cancels any pending deleteTask and passes the point to handleTouch.
 */
package com.solteto.teacher.job.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.solteto.teacher.job.activity.JobDetailsShowActivity;

class PaintTouchListener implements View.OnTouchListener {

	final ViewPagerItemFragment fragment;
	/**
	 * Set when a second finger lands, so the next single-finger move only resets upX/upY instead
	 * of jumping from the old anchor.
	 */
	boolean skipMove;
	
	PaintTouchListener(ViewPagerItemFragment fragment) {
		this.fragment = fragment;
		skipMove = false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		//准备涂鸦时不处理触摸事件
		if (!fragment.handMode) {
			// Returning false leaves the event unconsumed, so the view itself can handle it.
			return false;
		} else {
			fragment.zoom = fragment.graffitiView.getScale();
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (fragment.deleteTask != null) {
					fragment.handler.removeCallbacks(fragment.deleteTask);
				}
				// Resetting the count to zero ends the gesture, so a later move is treated as
				// single-finger.
				fragment.pendingTap = 0;
				fragment.handleTouch(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_DOWN:
				fragment.pendingTap = 1;
				fragment.longPressed = false;
				fragment.upX = event.getX();
				fragment.upY = event.getY();
				fragment.downX = fragment.upX;
				fragment.downY = fragment.upY;
				fragment.startTime = System.currentTimeMillis();
				fragment.handleLongPress(fragment.downX, fragment.downY, event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				fragment.pendingTap++;
				// The field names do not match their contents: lastX holds the start scale, lastY
				// the start finger spacing, scrollY/zoomX the midpoint, and moveY/scrollX the
				// midpoint in view coordinates.
				fragment.lastX = fragment.graffitiView.getScale();
				fragment.lastY = fragment.spacing(event);
				fragment.scrollY = (event.getX(0) + event.getX(1)) / 2;
				fragment.zoomX = (event.getY(0) + event.getY(1)) / 2;
				fragment.moveY = fragment.graffitiView.toX(fragment.scrollY);
				fragment.scrollX = fragment.graffitiView.toY(fragment.zoomX);
				skipMove = true;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				fragment.pendingTap--;
				break;
			case MotionEvent.ACTION_MOVE:
				if (fragment.pendingTap < 2) {
					if (skipMove){
						skipMove = false;
						fragment.upX = event.getX();
						fragment.upY = event.getY();
						break;
					}
					float dx = event.getX() - fragment.upX;
					float dy = event.getY() - fragment.upY;
					float oldx = fragment.graffitiView.getTransX();
					fragment.graffitiView.setTrans(fragment.graffitiView.getTransX() + dx, dy + fragment.graffitiView.getTransY());
					fragment.upX = event.getX();
					fragment.upY = event.getY();
					if (fragment.viewPager == null) {
						fragment.viewPager = ((JobDetailsShowActivity) fragment.getActivity()).viewPager;
					}
					// Paging is unlocked only when the finger moved but the picture moved by less
					// than 1px, for example dx 12 while transX stays the same.
					boolean moveX = Math.abs(dx) > 0 && Math.abs(fragment.graffitiView.getTransX() - oldx) < 1;
					if (moveX) {
						fragment.viewPager.setLocked(false);
					} else {
						fragment.viewPager.setLocked(true);
					}
				} else {
					if (fragment.deleteTask != null) {
						fragment.handler.removeCallbacks(fragment.deleteTask);
					}
					if (fragment.viewPager == null) {
						fragment.viewPager = ((JobDetailsShowActivity) fragment.getActivity()).viewPager;
					}
					fragment.viewPager.setLocked(true);
					fragment.moveX = fragment.spacing(event);
					// Spacing changes smaller than touchSlop are ignored to filter jitter. The new
					// scale is the start scale times the spacing ratio, held between 0.25 and 3.5.
					// For example, a start scale of 1.0 with spacing going from 200 to 300 gives
					// 1.5.
					if (Math.abs(fragment.moveX - fragment.lastY) >= fragment.touchSlop) {
						float temp = fragment.moveX / fragment.lastY;
						fragment.zoom = temp * fragment.lastX;
						if (fragment.zoom > 3.5f) {
							fragment.zoom = 3.5f;
						}
						if (fragment.zoom < 0.25f) {
							fragment.zoom = 0.25f;
						}
						fragment.graffitiView.setScale(fragment.zoom);

						float transX = fragment.graffitiView.toTransX(fragment.scrollY, fragment.moveY);
						float transY = fragment.graffitiView.toTransY(fragment.zoomX, fragment.scrollX);
						fragment.graffitiView.setTrans(transX, transY);
					}
				}
				break;
			default:
				break;
			}
			return true;
		}
	}
}
