/*
 * On click, hands the fragment's difficulty text, layout and icon views plus adapter2 to
 * DialogUtils.showPopupWindowWithListView, with no item-click listener.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class ChapterPopupClickListener implements View.OnClickListener {

    final FilterByChapterFragment fragment;

    ChapterPopupClickListener(FilterByChapterFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's views and adapter2 are read at click time, so they must exist before the
        // first click.
        DialogUtils.showPopupWindowWithListView(
                fragment.getActivity(),
                fragment.difficultyText,
                fragment.difficultyLayout,
                fragment.difficultyIcon,
                fragment.adapter2,
                null);
    }
}
