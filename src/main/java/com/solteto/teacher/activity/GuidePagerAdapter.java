/*
 * Pages through the prebuilt views in GuidePageActivity.pageViews: each view is itself the page
 * key, added to the container when the pager asks for a page and removed when it drops one.
 */
package com.solteto.teacher.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final GuidePageActivity activity;

    GuidePagerAdapter(GuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count follows the list, so views must be added to pageViews before paging and
        // the adapter notified of later changes.
        return activity.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the view object itself as
        // the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

}
