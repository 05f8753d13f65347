package com.solteto.teacher.activity;

import android.view.View;

/**
 * Opens the grade and subject picker below the clicked row.
 */
class PopupShowClickListener implements View.OnClickListener {

    final ClassUpdateActivity activity;

    PopupShowClickListener(ClassUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored to the clicked view v, so it opens below whichever row was tapped.
        activity.popupWindow.showAsDropDown(v);
    }
}
