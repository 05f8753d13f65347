/*
 * Dialog button handler that launches the system device information settings from the activity and
 * then closes the dialog.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统设备信息设置。
 */
class UpdateCorrectOpenSettingsListener implements DialogInterface.OnClickListener {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectOpenSettingsListener(UpdateCorrectActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_DEVICE_INFO_SETTINGS is a standard Settings action, so no component name is
        // needed.
        Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
        updateActivity.startActivity(intent);
        dialog.dismiss();
    }
}
