/*
 * On click, gives the fragment's area text, layout and arrow views and areaAdapter to
 * DialogUtils.showPopupWindowWithListView, with no item listener.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class PaperThirdPopupClickListener implements View.OnClickListener {
    final FilterByPaperFragment fragment;
    PaperThirdPopupClickListener(final FilterByPaperFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onClick(View v) {
        // These fields are read at click time and must already exist.
        DialogUtils.showPopupWindowWithListView(
                fragment.getActivity(),
                fragment.areaTv,
                fragment.areaDownLayout,
                fragment.areaArrow,
                fragment.areaAdapter,
                null);
    }
}
