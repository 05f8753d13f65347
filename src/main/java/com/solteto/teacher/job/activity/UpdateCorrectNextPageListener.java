/*
 * Dialog button handler that moves the pager one page forward unless currentPosition is already
 * the last source page, then closes the dialog; with three pages, positions 0 and 1 advance while
 * position 2 stays.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;

/**
 * 对话框：不是最后一页时跳到下一页。
 */
class UpdateCorrectNextPageListener implements DialogInterface.OnClickListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectNextPageListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (updateActivity.currentPosition != updateActivity.jobDetails.getResults().getSource().size() - 1) {
            updateActivity.viewPager.setCurrentItem(updateActivity.currentPosition + 1);
        }
        dialog.dismiss();
    }
}
