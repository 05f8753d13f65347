/*
 * Keeps the evaluation screen's segmented header in step with its pager. Each time a page is
 * selected, the header background switches to the left, centre or right segment drawable, and
 * three label groups (good, middle, bad), each made of a left, number and text view, are
 * recoloured so only the selected group is white and the other two use xcolor. Scrolling and
 * scroll-state callbacks are empty, so the header changes only once a page settles as selected.
 */
package com.solteto.teacher.activity;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;

import com.solteto.teacher.school.R;

class EvaluatePageChangeListener implements ViewPager.OnPageChangeListener {
    final EvaluateToMeActivity activity;

    EvaluatePageChangeListener(EvaluateToMeActivity evaluateToMeActivity) {
        activity = evaluateToMeActivity;
    }

    /**
     * The API-level annotation only affects lint; the body is empty.
     */
    @Override
    @TargetApi(21)
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Page index maps to group: 0 is good, 1 is middle, 2 is bad. For example, swiping to page
        // 1 loads the centre drawable and whitens only the three middle labels.
        switch (i) {
            case 0:
                // Every case sets all nine labels, not just the changed ones, so no highlight is
                // left over from whichever page was selected before.
                activity.titleLayout.setBackgroundResource(R.drawable.order_left);
                activity.goodLeftTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.goodNumTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.goodTextTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.middleLeftTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.middleNumTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.middleTextTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.badLeftTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.badNumTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.badTextTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                return;
            case 1:
                // Middle page: centre segment drawable, with the middle group white and the good
                // and bad groups xcolor.
                activity.titleLayout.setBackgroundResource(R.drawable.order_center);
                activity.goodLeftTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.goodNumTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.goodTextTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.middleLeftTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.middleNumTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.middleTextTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.badLeftTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.badNumTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.badTextTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                return;
            case 2:
                // Last page: right segment drawable, with only the bad group white.
                activity.titleLayout.setBackgroundResource(R.drawable.order_right);
                activity.goodLeftTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.goodNumTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.goodTextTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.middleLeftTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.middleNumTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.middleTextTv.setTextColor(activity.getResources().getColor(R.color.xcolor));
                activity.badLeftTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.badNumTv.setTextColor(activity.getResources().getColor(R.color.white));
                activity.badTextTv.setTextColor(activity.getResources().getColor(R.color.white));
                return;
            // Any other index leaves the header exactly as it was.
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
