/*
 * Row text is the getQuestiontype() value of the fragment's questionTypes entry at the same
 * position, not an item from the list given to the base class.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import java.util.List;

class ChapterQuestionTypeAdapter extends SelectableListAdapter {

    final FilterByChapterFragment fragment;

    ChapterQuestionTypeAdapter(FilterByChapterFragment statusListFragment, Context context, List mList, int itemResId) {
        super(context, mList, itemResId);
        this.fragment = statusListFragment;
    }

    @Override
    public String getMItem(int position) {
        return fragment.questionTypes.get(position).getQuestiontype();
    }

}
