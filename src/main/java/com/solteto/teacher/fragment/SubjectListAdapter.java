/*
 * Adapter for the subject grid. Each cell's tv text view shows the subject name string at that
 * position, and the constructor hands the list and layout to BaseListAdapter.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class SubjectListAdapter extends BaseListAdapter<String> {

	final GradeAndSubjectFragment fragment;

	SubjectListAdapter(GradeAndSubjectFragment fragment,
			Context context, List<String> list, int layoutResId) {
		super(context, list, layoutResId);
		this.fragment = fragment;
	}

	@Override
	/**
	 * 给每个item赋值
	 */
	public void convert(ViewHolder holder, String t, int position) {
		holder.setText(R.id.tv, t);
	}

}
