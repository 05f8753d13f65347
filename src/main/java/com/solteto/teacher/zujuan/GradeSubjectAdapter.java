/*
 * Binds each subject of a grade section to one grid cell, writing only a shortened subject name
 * into the layout's tv text view.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.zujuan.SubjectListJson;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 
 * 科目列表适配器
 */
class GradeSubjectAdapter extends
		BaseListAdapter<SubjectListJson.SectionItem.SubjectContent> {
	final SelectGradeSubjectFragment fragment;

	GradeSubjectAdapter(SelectGradeSubjectFragment fragment, Context context,
			List<SubjectListJson.SectionItem.SubjectContent> mData, int layoutId) {
		super(context, mData, layoutId);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder,
			SubjectListJson.SectionItem.SubjectContent item,int postion) {
		// substring(2) drops the first two characters, so "ABcd" shows as "cd". A subject shorter
		// than two characters makes substring throw StringIndexOutOfBoundsException.
		holder.setText(R.id.tv,item.getSubject().substring(2));
	}

}
