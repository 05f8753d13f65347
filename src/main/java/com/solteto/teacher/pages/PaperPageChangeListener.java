/*
 * Keeps PaperActivity.currentIndex in step with the page the view pager has selected.
 */
package com.solteto.teacher.pages;

import android.support.v4.view.ViewPager;

class PaperPageChangeListener implements ViewPager.OnPageChangeListener {

	final PaperActivity activity;

	PaperPageChangeListener(PaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int pager, float arg1, int arg2) {
		if (pager >= 0
				&& pager <= activity.viewPager.getAdapter().getCount() - 1) {
			if (activity.viewPager.getCurrentItem() == pager) {
			}
		}
	}

	@Override
	public void onPageSelected(int pager) {
		// This fires for user swipes and for programmatic page changes alike, so currentIndex
		// always names the selected page.
		activity.currentIndex = pager;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
