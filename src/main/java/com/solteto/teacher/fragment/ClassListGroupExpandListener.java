/*
 * Expand listener for the class list that holds its ClassListFragment; expanding a group runs no
 * code.
 */
package com.solteto.teacher.fragment;

import android.widget.ExpandableListView;

class ClassListGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ClassListFragment fragment;

    ClassListGroupExpandListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {

    }
}
