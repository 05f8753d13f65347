/*
 * Fills each row of the peer list with one teacher summary, putting seven fields of the
 * TeacherSummaryBean at that position into seven text views.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.TeacherSummaryBean;
import com.solteto.teacher.school.R;

import java.util.List;

class PeerShowAdapter extends BaseListAdapter {
    final PeerShowActivity activity;

    /**
     * items and itemLayout go to BaseListAdapter. The activity is kept because convert reads the
     * row data from activity.items.
     */
    PeerShowAdapter(PeerShowActivity activity, Context context, List items, int itemLayout) {
        super(context, items, itemLayout);
        this.activity = activity;
    }

    /**
     * Rows come from activity.items by position, not from the item argument. The list given to the
     * adapter and activity.items must therefore match in order and size. A shorter activity.items
     * throws IndexOutOfBoundsException.
     */
    public void convert(ViewHolder holder, Object item, int position) {
        holder.setText(R.id.username_fragment_peer_show_listview, ((TeacherSummaryBean) activity.items.get(position)).getUserName());
        // Non-text fields become text by joining with an empty string, e.g. an age of 30 is shown
        // as "30".
        holder.setText(R.id.userage_fragment_peer_show_listview, ((TeacherSummaryBean) activity.items.get(position)).getUserAge() + "");
        holder.setText(R.id.address_fragment_peer_show_listview, ((TeacherSummaryBean) activity.items.get(position)).getAddress());
        holder.setText(R.id.remark_fragment_peer_show_listview, ((TeacherSummaryBean) activity.items.get(position)).getRemarks());
        holder.setText(R.id.price_fragment_peer_show_listview, ((TeacherSummaryBean) activity.items.get(position)).getPrice() + "");
        holder.setText(R.id.comment_fragment_peer_show_listview, ((TeacherSummaryBean) activity.items.get(position)).getComment() + "");
        holder.setText(R.id.study_fragment_peer_show_listview, ((TeacherSummaryBean) activity.items.get(position)).getSubject());
    }
}
