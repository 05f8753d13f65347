/*
 * Shows a list of strings, one per row, by writing each string into the row's name_tv text view.
 * The base list adapter supplies each item and its view holder to convert.
 */
package com.solteto.teacher.schedule;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 学生列表显示适配器
 *
 */
class NameAdapter extends BaseListAdapter<String> {
	final SendHomeWorkActivity activity;

	NameAdapter(SendHomeWorkActivity activity,Context context,
			List<String> mDates, int layoutId) {
		// The base adapter receives the context, the data list and the row layout id. The activity
		// is only kept as a field.
		super(context, mDates, layoutId);
		this.activity=activity;
	}

	@Override
	public void convert(ViewHolder holder, String str, int position) {
		// The position is not needed, because a row shows only the string itself.
		holder.setText(R.id.name_tv, str);
	}

}
