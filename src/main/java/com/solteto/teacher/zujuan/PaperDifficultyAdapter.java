/*
 * Row text is taken by position from the fragment's yearList, not from the list given to the base
 * class.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import java.util.List;

class PaperDifficultyAdapter extends SelectableListAdapter {
    final FilterByPaperFragment fragment;

    PaperDifficultyAdapter(FilterByPaperFragment statusListFragment, Context context, List<String> mList, int itemResId) {
        super(context, mList, itemResId);
        this.fragment = statusListFragment;
    }

    @Override
    public String getMItem(int position) {
        // yearList must have an entry for each queried position.
        return fragment.yearList.get(position);
    }
}
