/*
 * Renders points records as rows showing amount, type and time, recycling rows through a
 * ViewHolder kept in the view tag. A positive amount gets a "+", and its color follows the sign
 * only when the type is non-empty. Missing times and types fall back to fixed texts.
 */
package com.solteto.teacher.activity.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.model.json.bean.integral.IntegralRecord;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {

	private List<IntegralRecord> items;
	private Context context;

	public IntegralAdapter(Context context, List<IntegralRecord> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder(LayoutInflater.from(context).inflate(
					R.layout.adapter_my_integral, parent, false));
			// The row was inflated without being attached to parent, so its root view is the
			// inflated layout, which then carries the holder tag.
			view = holder.integralView.getRootView();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		IntegralRecord item = items.get(position);
		// Amount examples: "5" shows "+5", "-3" and "0" show unchanged, and a null amount shows
		// "0".
		if (item.getIntegral() != null) {
			if (Integer.parseInt(item.getIntegral()) > 0) {
				holder.integralView.setText("+" + item.getIntegral());
			} else {
				holder.integralView.setText(item.getIntegral());
			}
		} else {
			holder.integralView.setText("0");
		}
		// A time of "0" or null shows the fallback text; any other value goes to DateUtils with
		// the year-month-day hour:minute pattern.
		if (item.getTime() != null) {
			if (!item.getTime().equals("0")) {
				holder.timeView.setText(DateUtils.longToStringTime(
						item.getTime(), "yyyy年MM月dd日 HH:mm"));
			} else {
				holder.timeView.setText("时间追溯到上一纪元");
			}
		} else {
			holder.timeView.setText("时间追溯到上一纪元");
		}
		if (item.getType() != null) {
			// Color is set only when the type is non-empty, and it parses points again; a null
			// integral gets the non-positive color. An empty type leaves the recycled row's text and color.
			if (!item.getType().equals("")) {
				holder.typeView.setText(item.getType());
				if (item.getIntegral() != null && Integer.parseInt(item.getIntegral()) > 0) {
					holder.integralView.setTextColor(context.getResources()
							.getColor(R.color.orange_tv));
				} else {
					holder.integralView.setTextColor(context.getResources()
							.getColor(R.color.integralColor));
				}
			}
		} else {
			// A null type gets fallback text, but the color from the recycled row stays, as it
			// does for an empty type.
			holder.typeView.setText("系统已经识别不了你的积分类型");
		}
		return view;
	}

	class ViewHolder {
		private TextView integralView;
		private TextView typeView;
		private TextView timeView;

		public ViewHolder(View view) {
			integralView = (TextView) view.findViewById(R.id.integral_integral);
			typeView = (TextView) view.findViewById(R.id.integral_type);
			timeView = (TextView) view.findViewById(R.id.integral_time);
		}

	}
}
