/*
 * Binds subjects to rows that show a two-character slice of each subject name and an icon picked
 * by row position from the fragment's iconResIds.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.zujuan.SubjectListJson.SectionItem.SubjectContent;
import com.solteto.teacher.school.R;

import java.util.List;

class SubjectShortNameAdapter extends BaseListAdapter<SubjectContent> {
    final GradeAndSujectFragment fragment;

    SubjectShortNameAdapter(GradeAndSujectFragment statusListFragment, Context context, List<SubjectContent> mList, int itemResId) {
        super(context, mList, itemResId);
        this.fragment = statusListFragment;
    }

    @Override
    public void convert(ViewHolder holder, SubjectContent item, int position) {
        // substring(2, 4) keeps the characters at indexes 2 and 3, so "ABCDEF" gives "CD"; a name
        // shorter than four characters throws.
        holder.setText(R.id.subject_name_tv, item.getSubject().substring(2, 4));
        // iconResIds needs an entry for every row position.
        holder.setImageResource(R.id.iv, this.fragment.iconResIds[position]);
    }

}
