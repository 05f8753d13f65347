/*
 * Item-click listener for the class list. A tap on any row only shows a toast and reads neither
 * the position nor the id.
 */
package com.solteto.teacher.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.utils.LogUtils;

class ClassListItemClickListener implements AdapterView.OnItemClickListener {
    final ClassListFragment fragment;

    ClassListItemClickListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.showToast(fragment.getActivity(), "items+点击");
    }
}
