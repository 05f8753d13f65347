/*
 * Moves the current fragment's sub-topic pager to the saved static position, then resets that
 * position to 0.
 */
package com.solteto.teacher.pages;

class ScrollToPageRunnable implements Runnable {

	final PaperActivity activity;

	ScrollToPageRunnable(PaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PaperActivity.currentFragment.subTopicPager
				.setCurrentItem(PaperActivity.subTopicPosition);
		PaperActivity.subTopicPosition = 0;
	}

}
