/*
 * Binds each HomeworkAnswer to a row of the homework-detail list: name, submit time, score, state
 * and an operation button. The colours come from the state text, the score and the operation name.
 * Each row also gets a new HomeworkOperateClickListener, which acts on whatever text the button
 * shows. The callback field links the rows back to the activity.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.HomeworkAnswer;
import com.solteto.teacher.school.R;

import java.util.List;

class HomeworkItemAdapter extends BaseListAdapter<HomeworkAnswer> {
    final HomeworkDetailCallback callback;

    HomeworkItemAdapter(HomeworkDetailCallback callback, Context context, List<HomeworkAnswer> lists, int item) {
        super(context, lists, item);
        this.callback = callback;
    }

    @Override
    public void convert(ViewHolder helper, HomeworkAnswer item, int position) {
        helper.setText(R.id.name_tv, item.getFull_name());
        helper.setText(R.id.submit_time_tv, item.getSubmit_time());
        helper.setText(R.id.score_tv, item.getScore());
        helper.setText(R.id.state_tv, item.getHomeworkState());
        // State colours: not submitted is red, submitted is green, graded is light gray; any other
        // state text leaves the colour as it was before.
        TextView stateView = (TextView) helper.getView(R.id.state_tv);
        if ("未交".equals(item.getHomeworkState())) {
            stateView.setTextColor(Color.RED);
        }
        if ("已交".equals(item.getHomeworkState())) {
            stateView.setTextColor(Color.GREEN);
        }
        if ("已批".equals(item.getHomeworkState())) {
            stateView.setTextColor(Color.parseColor("#cccccc"));
        }
        helper.setText(R.id.operate_tv, item.getOperateName());
        TextView scoreView = (TextView) helper.getView(R.id.score_tv);
        TextView tv1View = (TextView) helper.getView(R.id.tv1);
        // Any score other than an empty string or "0" turns the score and its label orange; for
        // example "85" is orange, while "0" and "" are gray.
        if (!"".equals(item.getScore()) && !"0".equals(item.getScore())) {
            tv1View.setTextColor(Color.parseColor("#f5a000"));
            scoreView.setTextColor(Color.parseColor("#f5a000"));
        } else {
            tv1View.setTextColor(Color.parseColor("#cccccc"));
            scoreView.setTextColor(Color.parseColor("#cccccc"));
        }
        TextView operateView = (TextView) helper.getView(R.id.operate_tv);
        // An empty name, remind or already-reminded hides the button entirely; any other operation
        // name shows it in orange on the orange oval.
        if ("".equals(item.getOperateName()) || "提醒".equals(item.getOperateName()) ||
                "已提醒".equals(item.getOperateName())) {
            operateView.setTextColor(Color.parseColor("#cccccc"));
            operateView.setBackgroundResource(R.drawable.background_oval_gray);
            operateView.setVisibility(View.GONE);
        } else {
            operateView.setVisibility(View.VISIBLE);
            operateView.setTextColor(Color.parseColor("#f5a000"));
            operateView.setBackgroundResource(R.drawable.background_oval_orange);
        }
        operateView.setOnClickListener(new HomeworkOperateClickListener(this, operateView, item));
    }
}
