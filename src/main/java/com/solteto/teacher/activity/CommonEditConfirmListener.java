/*
 * Returns the trimmed text of contentEt to the calling activity under EXTRA_INPUT_CONTENT, then
 * closes the edit screen.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.view.View;

class CommonEditConfirmListener implements View.OnClickListener {
    final CommonEditActiviy activity;

    CommonEditConfirmListener(CommonEditActiviy commonEditActiviy) {
        activity = commonEditActiviy;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        String trim = activity.contentEt.getText().toString().trim();
        intent.putExtra(CommonEditActiviy.EXTRA_INPUT_CONTENT, trim);
        // Result code 1 is not RESULT_OK (-1), so the caller has to test for 1.
        activity.setResult(1, intent);
        activity.finish();
    }
}
