/*
 * On click, posts the fragment's current selectedItem to the shared event bus, so subscribers for
 * that type receive the chosen subject.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

import com.solteto.teacher.utils.BusHolder;

/**
 * 
 * 发送科目参数
 */
class PostSubjectClickListener implements View.OnClickListener {

	final SelectGradeSubjectFragment fragment;

	PostSubjectClickListener(SelectGradeSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 发送消息
		BusHolder.getBusInstance().post(fragment.selectedItem);
	}
	
}
