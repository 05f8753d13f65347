/*
 * One-shot layout listener that syncs the tab strip's selectedPosition with the pager's current
 * item and scrolls that tab into view.
 */
package com.solteto.teacher.commom.view;

import android.view.ViewTreeObserver;

class PagerLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
	final PagerSlidingTabStrip tabStrip;
	PagerLayoutListener(PagerSlidingTabStrip pagersliding)
	{
		tabStrip = pagersliding;
	}

	public void onGlobalLayout()
	{
		// Unregistering first makes it run once, not on every later layout pass.
		tabStrip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		tabStrip.selectedPosition = tabStrip.pager.getCurrentItem();
		tabStrip.scrollToChild(tabStrip.selectedPosition, 0);
	}
}
