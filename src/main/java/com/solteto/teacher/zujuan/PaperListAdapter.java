/*
 * Backs a list of papers with one row per PaperInfo. Rows are inflated from adapter_paper_item
 * only when no recycled view is passed in. A PaperItemHolder stored in the row's tag caches its
 * three TextViews, so rebinding skips findViewById. Each bind writes the paper ID with a 卷号
 * prefix, the date part of the paper time and the topic.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.zujuan.Paper.PaperInfo;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 试卷列表适配器
 */
public class PaperListAdapter extends BaseAdapter {
	
	/**
	 * The caller's list is held by reference, so changes to it appear once notifyDataSetChanged is
	 * called.
	 */
	private List<PaperInfo> papers;
	private Context context;
	
	public PaperListAdapter(Context context, List<PaperInfo> papers) {
		this.context = context;
		this.papers = papers;
	}
	
	@Override
	public int getCount() {
		return papers.size();
	}

	@Override
	public Object getItem(int position) {
		return papers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the ID, so an ID follows the row slot, not the paper.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_paper_item, parent, false);
			convertView.setTag(new PaperItemHolder(convertView));
		}
		
		PaperItemHolder holder = (PaperItemHolder) convertView.getTag();
		
		PaperInfo paper = papers.get(position);
		
		holder.idView.setText("卷号: " + paper.getPaperID());
		
		String paperTime = paper.getPaperTime();
		// The time is written only when both the paper year and the time are non-null.
		if (paper.getPaper_year() != null && paperTime != null) {
			// Keeps only the text before the first space, so "2015-06-01 10:00" shows as
			// "2015-06-01". A time with no space is shown whole.
			int space = paperTime.indexOf(" ");
			holder.timeView.setText(space >= 0 ? paperTime.substring(0, space) : paperTime);
		}
		
		if (paper.getSys_topic() != null) {
			holder.nameView.setText(paper.getSys_topic());
		}
		return convertView;
	}
	
	class PaperItemHolder {
		private TextView nameView;
		private TextView idView;
		private TextView timeView;
		
		public PaperItemHolder(View convertView) {
			nameView = (TextView) convertView.findViewById(R.id.adapter_paper_name);
			idView = (TextView) convertView.findViewById(R.id.adapter_paper_id);
			timeView = (TextView) convertView.findViewById(R.id.adapter_paper_time);
			
		}
	}

}
