package com.solteto.teacher.zujuan;

import android.content.Context;

import java.util.List;

/**
 * A selectable list whose item text is the name of each entry in the fragment's popupItems.
 */
class KnowledgeListAdapter extends SelectableListAdapter {

    final FilterByKnowledgPointFragment fragment;

    KnowledgeListAdapter(FilterByKnowledgPointFragment statusListFragment, Context context, List mList, int itemResId) {
        super(context, mList, itemResId);
        this.fragment = statusListFragment;
    }

    @Override
    public String getMItem(int position) {
        // The position must be a valid index into popupItems.
        return fragment.popupItems.get(position).getName();
    }
}
