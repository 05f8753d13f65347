/*
 * Adapter over a list of strings for the course list. convert sets nothing, so each row stays
 * exactly as its layout was inflated.
 */
package com.solteto.teacher.homepage;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;

import java.util.List;

class CourseAdapter extends BaseListAdapter<String> {
    final CouseFragment fragment;
	CourseAdapter(CouseFragment couseFragment, Context context, List<String> mList, int layoutId) {
		super(context,mList,layoutId);
        fragment = couseFragment;
	}

	@Override
	public void convert(ViewHolder holder, String classList, int position) {
	}
}
