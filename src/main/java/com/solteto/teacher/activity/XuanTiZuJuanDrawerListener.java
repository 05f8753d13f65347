/*
 * Click handler that opens the screen's drawer from the right edge.
 */
package com.solteto.teacher.activity;

import android.view.Gravity;
import android.view.View;

class XuanTiZuJuanDrawerListener implements View.OnClickListener {
    final XuanTiZuJuanActivity activity;

    XuanTiZuJuanDrawerListener(XuanTiZuJuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {// 开启右边抽屉
        activity.drawerLayout.openDrawer(Gravity.RIGHT);
    }
}
