/*
 * Draws each reject reason as a text cell whose colour shows its state: gridview_text when
 * checked, scolor otherwise. Colours come from the activity, reached through the callback that
 * built the adapter. A reason's checked flag is toggled elsewhere and reread on every bind.
 */
package com.solteto.teacher.job;

import android.content.Context;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.job.bean.RejectBean;
import com.solteto.teacher.school.R;

import java.util.List;

class RejectReasonAdapter extends BaseListAdapter<RejectBean.RejectItem> {
    final RejectListCallback outerCallback;
    RejectReasonAdapter(RejectListCallback callback,Context context, List<RejectBean.RejectItem> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        outerCallback=callback;
    }
    @Override
    public void convert(ViewHolder holder, RejectBean.RejectItem data, int position) {
        TextView textView = holder.getView(R.id.tv_items_gridview);
        textView.setText(data.getReject_content());
        if (data.isChecked()) {
            textView.setTextColor(outerCallback.activity.getResources().getColor(R.color.gridview_text));
        } else {
            textView.setTextColor(outerCallback.activity.getResources().getColor(R.color.scolor));
        }
    }
}
