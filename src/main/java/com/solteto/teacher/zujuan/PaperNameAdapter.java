/*
 * Row text is taken by position from the fragment's sourceList, not from the list given to the
 * base class.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import java.util.List;

class PaperNameAdapter extends SelectableListAdapter {

    final FilterByPaperFragment fragment;

    PaperNameAdapter(FilterByPaperFragment statusListFragment, Context context, List<String> mList, int itemResId) {
        super(context, mList, itemResId);
        this.fragment = statusListFragment;
    }

    @Override
    public String getMItem(int position) {
        // sourceList needs an entry for each position asked for.
        return fragment.sourceList.get(position);
    }
}
