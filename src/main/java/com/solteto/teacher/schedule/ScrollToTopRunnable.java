/*
 * When run, scrolls the fragment's schedule scroll view back to its top-left corner, position (0,
 * 0).
 */
package com.solteto.teacher.schedule;

/**
 * 回到页面顶端
 *
 */
class ScrollToTopRunnable implements Runnable {
	final OneWeekScheduleFragment fragment;

	ScrollToTopRunnable(OneWeekScheduleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.scrollView.scrollTo(0, 0);
	}
}
