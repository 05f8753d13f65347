/*
 * Switches the select button between two modes. When its label reads "确定选择", the activity's
 * resetConfiguration is called. Otherwise choice mode starts: cancel is shown, the icon is hidden
 * and the button is relabelled.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

/**
 * 选择班级按钮的点击回调
 */
class SelectModeToggleListener implements View.OnClickListener {
    final ClassRoomActivity activity;
    SelectModeToggleListener(ClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The button label doubles as the mode flag, so the text set below must match this
        // comparison exactly.
        if ("确定选择".equals(activity.okButton.getText()
                .toString())) {
            activity.resetConfiguration();
        } else {
            activity.choiceMode = true;
            activity.cancelButton.setVisibility(View.VISIBLE);
            activity.laBaIcon.setVisibility(View.GONE);
            activity.classListView.clearChoices();
            activity.okButton.setText("确定选择");
            activity.adapter.notifyDataSetChanged();
        }

    }
}
