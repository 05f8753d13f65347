/*
 * Item click handler for the class-opening list that keeps a reference to the class-creation
 * screen; its onItemClick changes no state.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * 开课点击listener
 */
class ClassAddNewItemClickListener implements OnItemClickListener {
    final ClassAddNewActivity activity;

    ClassAddNewItemClickListener(ClassAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }
}
