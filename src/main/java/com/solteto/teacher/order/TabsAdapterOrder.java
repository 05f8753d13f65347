package com.solteto.teacher.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Shows the order list of the chosen tab (unfinished or finished) in OrderActivity's frame. The
 * activity rebuilds the fragment list for each response; the tab index picks the fragment when the
 * list holds one per tab, else the list holds only the chosen tab's.
 */
class TabsAdapterOrder {

    private final OrderActivity activity;
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    /**
     * Defaults to 0, the first tab.
     */
    private int tabIndex;

    TabsAdapterOrder(OrderActivity activity, FragmentManager fragmentManager, List<Fragment> fragments) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Puts the chosen tab's fragment into the frame. Responses arrive asynchronously, so nothing
     * is shown once the activity is finishing.
     */
    void notifyDataSetChanged() {
        if (fragments.isEmpty() || activity.isFinishing()) {
            return;
        }
        // An index past the end falls back to the last fragment. With one fragment, tab 1 shows
        // fragments.get(0).
        int position = tabIndex < fragments.size() ? tabIndex : fragments.size() - 1;
        fragmentManager.beginTransaction()
                .replace(R.id.frame_order_activity, fragments.get(position))
                .commitAllowingStateLoss();
    }
}
