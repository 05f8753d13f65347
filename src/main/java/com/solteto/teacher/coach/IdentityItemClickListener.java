/*
 * On a tap in the identity dialog, writes the tapped name from jobNames into jobView, closes the
 * dialog, and stores the trimmed text as the user type on the app-wide info detail.
 */
package com.solteto.teacher.coach;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.application.MyApplication;

class IdentityItemClickListener implements AdapterView.OnItemClickListener {
    final ClassWaysCallback classWaysCallback;

    IdentityItemClickListener(ClassWaysCallback classWaysCallback) {
        this.classWaysCallback = classWaysCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        classWaysCallback.activity.jobView.setText(classWaysCallback.activity.jobNames.get(position));
        classWaysCallback.activity.jobDialog.dismiss();
        // The type is read back from jobView after setText, so it is the shown name with
        // surrounding spaces trimmed.
        MyApplication.getInstance().getMyInfoDetail().setUser_type(classWaysCallback.activity.jobView.getText()
                .toString().trim());
        classWaysCallback.activity.jobDialog.dismiss();
    }
}
