/*
 * On click, passes the fragment's question-source text, layout and arrow views and sourceAdapter
 * to DialogUtils.showPopupWindowWithListView, with a null item listener.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class PaperSecondPopupClickListener implements View.OnClickListener {
    final FilterByPaperFragment fragment;

    PaperSecondPopupClickListener(final FilterByPaperFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onClick(View v) {
        // The fields are read when clicked, so the fragment must have created them first.
        DialogUtils.showPopupWindowWithListView(
                fragment.getActivity(),
                fragment.questionsSourceTv,
                fragment.questionsSourceDownLayout,
                fragment.questionsSourceArrow,
                fragment.sourceAdapter,
                null);
    }
}
