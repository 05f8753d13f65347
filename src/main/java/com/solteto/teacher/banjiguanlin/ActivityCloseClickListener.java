/*
 * Click handler that closes the activity held by an AddClassCallback, reporting RESULT_OK with an
 * empty Intent so the caller's result handler still runs.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ActivityCloseClickListener implements View.OnClickListener {
    final AddClassCallback owner;

    ActivityCloseClickListener(AddClassCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Intent intent3 = new Intent();
        owner.activity. setResult(Activity.RESULT_OK, intent3);
        owner.activity. finish();

    }

}
