/*
 * Records the tapped subject as the fragment's selectedItem, looked up in allSubjects by grid
 * position, and logs it at error level under the tag ykl. Posting the choice is left to
 * PostSubjectClickListener.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.utils.LogUtils;

/**
 * 
 * 监听科目选择事件
 */
class SubjectGridItemClickListener implements AdapterView.OnItemClickListener {

	final SelectGradeSubjectFragment fragment;

	SubjectGridItemClickListener(SelectGradeSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.e("ykl", "当前科目信息:" + fragment.allSubjects.get(position) .toString());
		fragment.selectedItem = fragment.allSubjects.get(position);
	}
	
}
