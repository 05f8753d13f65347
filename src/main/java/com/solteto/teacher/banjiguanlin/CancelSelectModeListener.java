/*
 * Leaves multi-select mode on the class list when cancel is tapped: it clears the choice flag and
 * selections, hides the cancel button, shows the icon again and resets the button label.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

/**
 * 选择班级取消按钮的点击回调
 */
  class CancelSelectModeListener implements View.OnClickListener {
    final ClassRoomActivity activity;
    CancelSelectModeListener(ClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.choiceMode = false;
        // Selections are cleared before the adapter refresh so the rows redraw with no selection
        // marks.
        activity.classListView.clearChoices();
        activity.adapter.notifyDataSetChanged();
        activity.cancelButton.setVisibility(View.GONE);
        activity.laBaIcon.setVisibility(View.VISIBLE);
        activity.okButton.setText("选择班级");
    }
}
