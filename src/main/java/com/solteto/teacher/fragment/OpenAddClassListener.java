/*
 * Click handler that opens ClassAddNewActivity from the fragment's activity through
 * ActivityUtils.intentActivity, passing false as the third argument.
 */
package com.solteto.teacher.fragment;

import android.view.View;

import com.solteto.teacher.activity.ClassAddNewActivity;
import com.solteto.teacher.utils.ActivityUtils;

class OpenAddClassListener implements View.OnClickListener {
    final ClassListFragment fragment;

    OpenAddClassListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.intentActivity(fragment.getActivity(),
                ClassAddNewActivity.class, false);
    }
}
