/*
 * Click handler bound to one tab index; a click moves the tab strip's pager to that page.
 */
package com.solteto.teacher.commom.view;

import android.view.View;

class TabClickListener implements android.view.View.OnClickListener {
    final PagerSlidingTabStrip tabStrip;
    private final int position;
    TabClickListener(PagerSlidingTabStrip pagersliding, int i)
    {
        tabStrip = pagersliding;
        // Fixed at construction, so each tab needs its own listener.
        position = i;
    }

    public void onClick(View view)
    {
        tabStrip.pager.setCurrentItem(position);
    }


}
