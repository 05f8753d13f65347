/*
 * Binds each ClassdetailEntity row of the class-detail list in LearnPointActivity. It recolors the
 * row's rounded background from color strings sent by the server, then fills in the price, name,
 * struck-through original price, description and sold count. A color is parsed only after
 * ActivityUtils.regColor accepts it; otherwise the white and line color resources are used.
 */
package com.solteto.teacher.studypoint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.bean.ClassCountBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.StringUtils;

import java.util.List;

class ClassDetailAdapter extends BaseListAdapter<ClassCountBean.ResultsEntity.ClassdetailEntity> {
    final LearnPointActivity activity;

    /**
     * The list and layout id go straight to BaseListAdapter; the activity is kept for its
     * resources.
     */
    ClassDetailAdapter(LearnPointActivity learnPointActivity, Context context, List list, int i) {
        super(context, list, i);
        this.activity = learnPointActivity;
    }

    @Override
    public void convert(ViewHolder viewHolder, ClassCountBean.ResultsEntity.ClassdetailEntity classdetailEntity, int i) {
        LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.content_background);
        // The cast needs content_background to use a GradientDrawable background, or a
        // ClassCastException is thrown; each bind changes that drawable in place.
        GradientDrawable drawable = (GradientDrawable) linearLayout.getBackground();
                /*课程背景色*/
        if (!StringUtils.isEmpty(classdetailEntity.getContent_color()) && ActivityUtils.regColor(classdetailEntity.getContent_color())) {
            drawable.setColor(Color.parseColor(classdetailEntity.getContent_color()));
        } else {
            drawable.setColor(activity.getResources().getColor(R.color.white));
        }
                /*边框颜色*/
        if (!StringUtils.isEmpty(classdetailEntity.getBorder_color()) && ActivityUtils.regColor(classdetailEntity.getBorder_color())) {
            // The stroke is 2 pixels wide in both branches; only its color changes.
            drawable.setStroke(2, Color.parseColor(classdetailEntity.getBorder_color()));
        } else {
            drawable.setStroke(2, activity.getResources().getColor(R.color.line));
        }
        drawable.setCornerRadius(8.0f);
        ((TextView) viewHolder.getView(R.id.tv_time_good_price)).setText("¥" + StringUtils.nullStrToEmpty(classdetailEntity.getPrice()));
        ((TextView) viewHolder.getView(R.id.tv_time_good_name)).setText(classdetailEntity.getName());
        TextView textView2 = (TextView) viewHolder.getView(R.id.tv_show_price);
        // The strike-through flag is combined with anti-aliasing and set again on each bind, so
        // the original price shows crossed out.
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Rows are recycled, so an empty original price clears text from an earlier row.
        if (!StringUtils.isEmpty(classdetailEntity.getOriginal_price())) {
            textView2.setText("¥" + classdetailEntity.getOriginal_price());
        } else {
            textView2.setText("");
        }

        TextView textView3 = (TextView) viewHolder.getView(R.id.tv_class_good_des);
        // Both cases set visibility, so a recycled row that was hidden once is shown again.
        if (StringUtils.isEmpty(classdetailEntity.getDesc())) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(classdetailEntity.getDesc());
        }
        // tv_sold_num is written only when sold_num is non-empty, prefixed with the word for sold.
        if (!StringUtils.isEmpty(classdetailEntity.getSold_num())) {
            viewHolder.setText(R.id.tv_sold_num, "已售" + classdetailEntity.getSold_num());
        }
    }
}
