/*
 * Supplies each row's text by position from the fragment's difficultyNames, not from the list
 * handed to the base class.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import java.util.List;

class ChapterNameAdapter extends SelectableListAdapter {

    final FilterByChapterFragment fragment;

    ChapterNameAdapter(FilterByChapterFragment statusListFragment, Context context, List<String> mList, int itemResId) {
        super(context, mList, itemResId);
        this.fragment = statusListFragment;
    }

    @Override
    public String getMItem(int position) {
        // difficultyNames must hold an entry for every position the list asks for.
        return fragment.difficultyNames.get(position);
    }

}
