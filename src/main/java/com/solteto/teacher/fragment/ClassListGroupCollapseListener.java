/*
 * Collapse listener for the class list that holds its ClassListFragment; collapsing a group runs
 * no code.
 */
package com.solteto.teacher.fragment;

import android.widget.ExpandableListView;

class ClassListGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final ClassListFragment fragment;

    ClassListGroupCollapseListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {

    }
}
