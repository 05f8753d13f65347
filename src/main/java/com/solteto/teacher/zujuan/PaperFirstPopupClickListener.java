/*
 * On click, passes the fragment's year text, layout and arrow views and yearAdapter to
 * DialogUtils.showPopupWindowWithListView, with no item listener.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class PaperFirstPopupClickListener implements View.OnClickListener {

    final FilterByPaperFragment fragment;

    PaperFirstPopupClickListener(final FilterByPaperFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onClick(View v) {
        // The fields are read at click time, so they must already be set.
        DialogUtils.showPopupWindowWithListView(
                fragment.getActivity(),
                fragment.yearTv,
                fragment.yearDownLayout,
                fragment.yearArrow,
                fragment.yearAdapter,
                null);
    }
}
