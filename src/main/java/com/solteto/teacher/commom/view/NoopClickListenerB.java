/*
 * Tab strip click listener that holds the strip and ignores every click it receives.
 */
package com.solteto.teacher.commom.view;

import android.view.View;

class NoopClickListenerB implements android.view.View.OnClickListener {
    final PagerSlidingTabStrip tabStrip;
    NoopClickListenerB(PagerSlidingTabStrip pagersliding)
    {
    	tabStrip = pagersliding;
    }

    public void onClick(View view)
    {
    }
}
