/*
 * A tap on a list row stores the row's position as the activity's selectedIndex and asks the
 * adapter to redraw, so rows can render the selection from that field.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * [本地视频列表条目点击事件] <br/>
 * 功能详细描述：记录选中位置并刷新列表
 */
class LocalVideoItemClickListener implements AdapterView.OnItemClickListener {

	final LocalVideosActivty activity;

	LocalVideoItemClickListener(LocalVideosActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedIndex = position;
		activity.adapter.notifyDataSetChanged();
	}

}
