/*
 * Binds grade names into SubjectChooseFragment's grade grid. It highlights the one row whose
 * position equals the fragment's chosenSubject grade position and draws every other row in the
 * normal style.
 */
package com.solteto.teacher.job;

import android.content.Context;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class GradeAdapter extends BaseListAdapter<String> {
    final SubjectChooseFragment fragment;

    GradeAdapter(SubjectChooseFragment fragment, Context mContext, List<String> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, String data, int position) {
        TextView tv = holder.getView(R.id.adapter_drawer_tv1);
        tv.setText(data);
        // This is read on every bind, so after gradePosition changes, notifyDataSetChanged
        // repaints the highlight. With the default of -1 no row matches, and every row looks
        // normal.
        if (position == fragment.chosenSubject.getGradePosition()) {
            tv.setBackgroundResource(
                    R.drawable.bg_grade_select);
            tv.setTextColor(fragment.getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(
                    R.drawable.bg_grade_normal);
            tv.setTextColor(fragment.getResources().getColor(R.color.theme_blue_sky));
        }
    }
}
