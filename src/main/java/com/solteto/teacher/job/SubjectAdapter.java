package com.solteto.teacher.job;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.zujuan.section.SectionItem;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Draws each subject in the chooser grid as a centered label whose colors mark three states:
 * disabled, enabled, and enabled and chosen. The chosen state comes from the fragment's
 * chosenSubject position, so calling notifyDataSetChanged after a selection moves the highlight.
 */
class SubjectAdapter extends BaseListAdapter<SectionItem> {
    SubjectChooseFragment fragment;
    SubjectAdapter(SubjectChooseFragment fragment, Context context, List<SectionItem> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        this.fragment=fragment;
    }

    @Override
    public void convert(ViewHolder holder, SectionItem item, int position) {
        TextView nameTv = (TextView) holder.getView(R.id.adapter_drawer_tv);
        nameTv.setGravity(Gravity.CENTER);
        // Names longer than two characters lose their first two, so a five-character name shows
        // its last three; shorter names are shown whole.
        if (item.getSubject().length() > 2) {
            nameTv.setText(item.getSubject().substring(2));
        } else {
            nameTv.setText(item.getSubject());
        }
        if (item.isEable()) {
            // At most one cell matches, and none when the position is -1 after a grade change.
            if (position == fragment.chosenSubject.getSubjectPosition()) {
                nameTv.setTextColor(fragment.getResources().getColor(R.color.white));
                nameTv.setBackgroundResource(R.drawable.bg_search_org);
            } else {
                nameTv.setTextColor(fragment.getResources().getColor(R.color.xcolor));
                nameTv.setBackgroundResource(R.drawable.bg_search_light);
            }
        } else {
            nameTv.setTextColor(fragment.getResources().getColor(R.color.sscolor));
            nameTv.setBackgroundResource(R.drawable.bg_search);
        }
    }
}
