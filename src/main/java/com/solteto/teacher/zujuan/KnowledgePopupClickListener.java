/*
 * On click, passes the fragment's difficulty text, layout and icon views with difficultyAdapter to
 * DialogUtils.showPopupWindowWithListView, with no item listener.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class KnowledgePopupClickListener implements View.OnClickListener {

    final FilterByKnowledgPointFragment fragment;

    KnowledgePopupClickListener(FilterByKnowledgPointFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onClick(View v) {
        // The fields are read at click time and must be set up by the fragment first.
        DialogUtils.showPopupWindowWithListView(
                fragment.getActivity(),
                fragment.difficultyText,
                fragment.difficultyLayout,
                fragment.difficultyIcon,
                fragment.difficultyAdapter,
                null);
    }
}
