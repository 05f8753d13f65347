/*
 * Selects the left tab. It shows the subject name label and the filter fragment, sets the
 * left-highlight background, colours the left label white and gives the right label the theme_zygl
 * colour.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.school.R;

class XuanTiZuJuanLeftTabListener implements View.OnClickListener {

    final XuanTiZuJuanActivity activity;

    XuanTiZuJuanLeftTabListener(XuanTiZuJuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.subjectNameTv.setVisibility(View.VISIBLE);
        activity.showFragment(activity.filterFragment);
        activity.switchLl.setBackgroundResource(R.drawable.message_bg_left);
        activity.left.setTextColor(0xffffffff);
        activity.right.setTextColor(activity.getResources().getColor(R.color.theme_zygl));
    }
}
