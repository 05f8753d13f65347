/*
 * Keeps the two MyScoreActivity tabs in step with its ViewPager by swapping their background
 * drawables as the pages scroll; only onPageScrolled does anything.
 */
package com.solteto.teacher.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;

import com.solteto.teacher.school.R;

class ScorePageChangeListener implements ViewPager.OnPageChangeListener {
    
    final MyScoreActivity activity;
    
    ScorePageChangeListener(MyScoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost page currently visible, not the selected page. At 0, infoTv
        // gets the textview_back_boder look and mallTv the plain border; at 1, the two are
        // swapped. Other positions change nothing.
        switch (position) {
            case 0:
                // View.setBackground needs JELLY_BEAN (API 16), which the TargetApi annotation
                // marks.
                activity.infoTv.setBackground(activity.getResources().getDrawable(
                    R.drawable.textview_back_boder));
                activity.mallTv.setBackground(activity.getResources().getDrawable(
                    R.drawable.textview_boder));
                break;
            case 1:
                activity.infoTv.setBackground(activity.getResources().getDrawable(
                    R.drawable.textview_boder));
                activity.mallTv.setBackground(activity.getResources().getDrawable(
                    R.drawable.textview_back_boder));
                break;
        }
    }
    
    @Override
    public void onPageSelected(int position) {
        
    }
    
    @Override
    public void onPageScrollStateChanged(int arg0) {
        
    }
}
