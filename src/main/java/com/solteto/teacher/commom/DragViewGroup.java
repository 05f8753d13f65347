/*
 * A RelativeLayout the user can drag with a finger; it moves itself by re-laying out at shifted
 * bounds clamped to the display. A down event records the raw touch point, and each move shifts
 * the view by the distance from the last recorded point and then records the new one. onTouchEvent
 * feeds its events through the same logic, so dragging still works when no child takes the touch.
 */
package com.solteto.teacher.commom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/***
 * 漂浮View
 * 
 */
public class DragViewGroup extends RelativeLayout {
	private int screenWidth;
	private int screenHeight;
	private int lastRawX;
	private int lastRawY;

	public DragViewGroup(Context context) {
		this(context, null);
	}

	public DragViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		// The usable height is the display height less 50 pixels, so the bottom edge stops 50 px
		// short of the screen bottom.
		screenHeight = displayMetrics.heightPixels - 50;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returns false for the down so children can get it; a move takes the gesture over for dragging.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:

			lastRawX = (int) ev.getRawX();
			lastRawY = (int) ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) ev.getRawX() - lastRawX;
			int dy = (int) ev.getRawY() - lastRawY;

			int left = getLeft() + dx;
			int top = getTop() + dy;
			int right = getRight() + dx;
			int bottom = getBottom() + dy;

			// Each clamp keeps the width and height unchanged: left -10 with right 90 becomes left
			// 0, right 100. If the view is wider or taller than the limit, the later right and
			// bottom clamps win and left or top can end up negative.
			if (left < 0) {
				right = right - left;
				left = 0;
			}

			if (right > screenWidth) {
				left = left - (right - screenWidth);
				right = screenWidth;
			}

			if (top < 0) {
				bottom = bottom - top;
				top = 0;
			}

			if (bottom > screenHeight) {
				top = top - (bottom - screenHeight);
				bottom = screenHeight;
			}

			layout(left, top, right, bottom);

			lastRawX = (int) ev.getRawX();
			lastRawY = (int) ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return ev.getAction() != MotionEvent.ACTION_DOWN;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reuses the drag logic for events that reach this view directly, and returns true so it
		// keeps getting the rest of the gesture.
		onInterceptTouchEvent(event);
		return true;
	}

}
