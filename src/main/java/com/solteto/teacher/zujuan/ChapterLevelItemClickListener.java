/*
 * Handles a tap on one chapter level row in FilterByChapterFragment by filling that fragment's
 * shared popup list with the tapped level's entries and opening the popup under the row. It writes
 * straight into the fragment's fields (popupItems, popupAdapter, chapterLevel, arrowIcon), so the
 * fragment and this listener share that state.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.solteto.teacher.school.R;

class ChapterLevelItemClickListener implements AdapterView.OnItemClickListener {
    final FilterByChapterFragment fragment;

    ChapterLevelItemClickListener(FilterByChapterFragment filterByChapterFragment) {
        this.fragment = filterByChapterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.popupItems.clear();
        // The shared list is emptied before refilling, so entries from a previously opened level
        // never remain mixed in with the tapped one.
        fragment.popupItems.addAll(((FilterByChapterFragment.ChapterLevel) fragment.levels.get(position)).getList());
        // selectedPositions remembers the chosen index per level position; a level never chosen
        // before starts with its first entry highlighted (index 0).
        if (fragment.selectedPositions.containsKey(position)) {
            fragment.popupAdapter.selectedIndex = ((Integer) fragment.selectedPositions.get(position)).intValue();
        } else {
            fragment.popupAdapter.selectedIndex = 0;
        }
        fragment.popupAdapter.notifyDataSetChanged();
        // Records which level the open popup belongs to, for code that later handles a popup
        // choice.
        fragment.chapterLevel = position;
        // The arrow is looked up in the tapped row and stored on the fragment, then switched to
        // the up icon before the popup opens.
        fragment.arrowIcon = (ImageView) view.findViewById(R.id.choose_subject_grade_arrow);
        fragment.arrowIcon.setImageResource(R.drawable.up_icon);
        fragment.showPopup(view.findViewById(R.id.name_tv_down), fragment.arrowIcon, 0);
    }
}
