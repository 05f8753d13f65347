/*
 * Keeps the photo preview in step with the pager: each time a page is selected it updates the
 * count label, records the current index and sets the checkbox.
 */
package com.solteto.teacher.activity;

import android.support.v4.view.ViewPager;

class PhotoPagerChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoPreviewActivity activity;

    PhotoPagerChangeListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // position starts at 0, so the third of five photos shows "3/5".
        activity.infoText.setText((position + 1) + "/" + activity.photos.size());
        activity.currentPosition = position;
        // The box is checked only when selectedMap has no entry for this position.
        activity.selectCheckBox.setChecked(!activity.selectedMap.containsKey(position));
    }

    public void onPageScrollStateChanged(int state) {
    }
}
