/*
 * On click, passes the fragment's question-type text, layout and icon views and its adapter to
 * DialogUtils.showPopupWindowWithListView, with a null item listener.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class ChapterSecondPopupClickListener implements View.OnClickListener {

    final FilterByChapterFragment fragment;

    ChapterSecondPopupClickListener(FilterByChapterFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onClick(View v) {
        // These fields are read when clicked, so the fragment must have created them first.
        DialogUtils.showPopupWindowWithListView(
                fragment.getActivity(),
                fragment.questionTypeText,
                fragment.questionTypeLayout,
                fragment.questionTypeIcon,
                fragment.adapter,
                null);
    }
}
