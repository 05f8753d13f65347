/*
 * Binds each Paper to a row of the fragment's list. It shows the paper's name and creation date
 * and wires the preview, share and assign-homework buttons to their listeners.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.school.R;

import java.util.List;

class PaperListAdapter extends
		BaseListAdapter<Paper> {

	final PageListFragment fragment;

	PaperListAdapter(PageListFragment fragment, Context context,
			List<Paper> frends, int layoutResId) {
		super(context, frends, layoutResId);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, Paper item, int position) {
		holder.setText(R.id.name_tv, item.getPaper_name());
		holder.setText(R.id.create_date_tv, item.getCreate_date());
		// the date header is shown only on the first paper of each date
		if (position == 0) {
			holder.getView(R.id.create_date_tv).setVisibility(View.VISIBLE);
		} else {
			// This assumes fragment.papers holds the rows in display order. For example, dates [A,
			// A, B] show a date header at rows 0 and 2 only.
			Paper frend = fragment.papers.get(position - 1);
			if (frend.getCreate_date().equals(item.getCreate_date())) {
				holder.getView(R.id.create_date_tv).setVisibility(View.GONE);
			} else {
				holder.getView(R.id.create_date_tv).setVisibility(View.VISIBLE);
			}
		}
		// New listeners are attached on every bind because a recycled row view would otherwise
		// keep the previous item's handlers.
		holder.getView(R.id.preview_tv).setOnClickListener(
				new PaperListPreviewClickListener(this, item));
		holder.getView(R.id.down_load_tv).setOnClickListener(
				new PaperListShareClickListener(this));
		holder.getView(R.id.assign_homework_tv).setOnClickListener(
				new HomeWorkClickListener(this, position));

	}

}
