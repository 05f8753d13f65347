/*
 * Handles a tap in the chapter popup list for the fragment's current chapterLevel. It renames that
 * level to the tapped child's name, closes the popup and points the arrow icon down. It then
 * stores the position under that level, asks selectChapter for the next level and refreshes the
 * spinner.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.school.R;

/**
 * 
 * 章节选择
 */
class ChapterItemClickListener implements AdapterView.OnItemClickListener {

	final FilterByChapterFragment fragment;

	ChapterItemClickListener(FilterByChapterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.levels.get(fragment.chapterLevel).setName(fragment.levels.get(fragment.chapterLevel).getList().get(position).getName());
		fragment.filterPopup.dismiss();
		fragment.arrowIcon.setImageResource(R.drawable.down_icon);
		
		
		fragment.selectedPositions.put(fragment.chapterLevel, position);
		fragment.selectChapter(fragment.chapterLevel+1, position);
		
		fragment.spinnerAdapter.notifyDataSetChanged();
	}
	
}
