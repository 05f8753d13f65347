/*
 * Binds each JobBean of MyHomeWorkActivity's job list into a row (time, state text, name and
 * target class), then colors the state text by is_pub.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class JobListAdapter extends BaseListAdapter<JobBean> {
    final MyHomeWorkActivity activity;

    /**
     * data is a raw List and layoutId is the row layout; both are passed on to BaseListAdapter.
     */
    JobListAdapter(MyHomeWorkActivity ctx, Context context,
                   List data, int layoutId) {
        super(context, data, layoutId);
        activity = ctx;
    }

    @Override
    public void convert(ViewHolder helper,
                        final JobBean item, int position) {
        helper.setText(R.id.time_tv, item.getTimezone());
        helper.setText(R.id.state_info, item.getPub_name());
        helper.setText(R.id.name_tv, item.getName());
        // The class name gets a fixed label in front of it.
        helper.setText(R.id.class_name, "布置对象:" + item.getClass_name());
        TextView text = (TextView) helper.getView(R.id.state_info);
        // "1" uses the hint color and "2" the theme color; any other value leaves the text color
        // as it already was.
        if ("1".equals(item.getIs_pub())) {
            text.setTextColor(activity.getResources().getColor(R.color.txt_hint_color));
        }
        if ("2".equals(item.getIs_pub())) {
            text.setTextColor(activity.getResources().getColor(R.color.theme_zygl));
        }
    }
}
