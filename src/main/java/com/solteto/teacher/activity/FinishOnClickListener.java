/*
 * Click handler that closes the given NoWanShanGeRenZiLiaoHomePageActivity by calling its finish()
 * whenever the view it is attached to is clicked.
 */
package com.solteto.teacher.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    
    final NoWanShanGeRenZiLiaoHomePageActivity activity;
    
    FinishOnClickListener(NoWanShanGeRenZiLiaoHomePageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
