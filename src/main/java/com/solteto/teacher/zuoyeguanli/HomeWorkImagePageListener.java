/*
 * Keeps the indicator dots of HomeWorkDetailActivity in step with the ViewPager; only the
 * selection event does anything.
 */
package com.solteto.teacher.zuoyeguanli;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.solteto.teacher.school.R;

class HomeWorkImagePageListener implements ViewPager.OnPageChangeListener {
    final HomeWorkDetailActivity activity;

    HomeWorkImagePageListener(HomeWorkDetailActivity homeWorkDetailActivity) {
        activity = homeWorkDetailActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 当新的页面被选中时调用
    @Override
    public void onPageSelected(int position) {
        // 设置底部小点的状态
        ((ImageView) activity.indicatorDots
                .get(position)).setImageResource(R.drawable.ic_spot);
        // Page 0 has no left neighbour, which is why the check stops at -1. Only the selected dot
        // and its direct neighbours change; dots further away keep their previous image.
        if (position - 1 > -1) {
            ((ImageView) activity.indicatorDots
                    .get(position - 1)).setImageResource(R.drawable.ic_selected_spot);
        }
        // Bounded by pageTitles, so indicatorDots must hold at least as many dots as there are
        // titles.
        if (position + 1 < activity.pageTitles.size()) {
            ((ImageView) activity.indicatorDots
                    .get(position + 1)).setImageResource(R.drawable.ic_selected_spot);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
