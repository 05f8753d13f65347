/*
 * Click listener holding the VerticalViewPager whose onClick does nothing when a click arrives.
 */
package com.solteto.teacher.commom.view;

import android.view.View;

class NoopClickListenerE implements android.view.View.OnClickListener {
    final VerticalViewPager pager;
    NoopClickListenerE(VerticalViewPager verticalviewpager)
    {
        pager = verticalviewpager;
    }

    public void onClick(View view)
    {
    }
}
