/*
 * Selects the right tab. It hides the subject name label, shows the page-list fragment, colours
 * the right label white, gives the left label the theme_zygl colour and sets the right-highlight
 * background.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.school.R;

class XuanTiZuJuanRightTabListener implements View.OnClickListener {
    final XuanTiZuJuanActivity activity;

    XuanTiZuJuanRightTabListener(XuanTiZuJuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.subjectNameTv.setVisibility(View.GONE);
        activity.showFragment(activity.pageListFragment);
        activity.right.setTextColor(0xffffffff);
        activity.left.setTextColor(activity.getResources().getColor(R.color.theme_zygl));
        activity.switchLl.setBackgroundResource(R.drawable.message_bg_right);
    }
}
