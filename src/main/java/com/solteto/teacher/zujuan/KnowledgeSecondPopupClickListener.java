/*
 * On click, gives the fragment's question-type text, layout and icon views and
 * questionTypeAdapterTwo to DialogUtils.showPopupWindowWithListView, with a null item listener.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class KnowledgeSecondPopupClickListener implements View.OnClickListener {

    final FilterByKnowledgPointFragment fragment;

    KnowledgeSecondPopupClickListener(FilterByKnowledgPointFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onClick(View v) {
        // All four fields are read when clicked, so the fragment must have created them before.
        DialogUtils.showPopupWindowWithListView(
                fragment.getActivity(),
                fragment.questionTypeText,
                fragment.questionTypeLayout,
                fragment.questionTypeIcon,
                fragment.questionTypeAdapterTwo,
                null);
    }
}
