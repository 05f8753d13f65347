/*
 * Binds each change record of the learn-point statement list: its type, time and signed amount.
 */
package com.solteto.teacher.studypoint;

import android.content.Context;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.bean.ApiResultBean;
import com.solteto.teacher.school.R;

import java.util.List;

class StatementAdapter extends BaseListAdapter<ApiResultBean.ApiResultsEntity.ChangeRecordEntity> {
    final MyLearnPointActivity activity;

    StatementAdapter(MyLearnPointActivity myLearnPointActivity, Context context, List list, int i) {
        super(context, list, i);
        this.activity = myLearnPointActivity;
    }

    @Override
    public void convert(ViewHolder viewHolder, ApiResultBean.ApiResultsEntity.ChangeRecordEntity changeRecordEntity, int i) {
        viewHolder.setText(R.id.adapter_statement_type, changeRecordEntity.getChange_type());
        viewHolder.setText(R.id.adapter_statement_time, changeRecordEntity.getCreate_time());
        TextView textView = (TextView) viewHolder.getView(R.id.adapter_statement_price);
        if (changeRecordEntity.getLearn_num() != null) {
            // If learn_num starts with "-", it is shown as is in integralColor; otherwise "+" is
            // added and theme is used, so "5" shows as "+5". A null learn_num leaves the view
            // unchanged.
            if ("-".equals(changeRecordEntity.getLearn_num().substring(0, 1))) {
                textView.setTextColor(activity.getResources().getColor(R.color.integralColor));
                textView.setText(changeRecordEntity.getLearn_num());
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.theme));
                textView.setText("+" + changeRecordEntity.getLearn_num());
            }
        }
    }
}
