/*
 * Binds each JoinRequestBean into a row. While the request is unanswered, taps on agree or refuse
 * go to SysNewsActivity.acceptRequest with the row position and the matching respond code.
 * Answered rows swap the two buttons for a state text. The adapter is its own click listener and
 * tells the row and the answer apart by the clicked view's tag and id.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.banjiguanlin.JoinRequestBean;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Rows of requests to join a class: the student, the class and the message, with agree and refuse
 * buttons until the request is answered (respond "1" agreed, "2" refused).
 */
class SysNewsAdapter extends BaseListAdapter<JoinRequestBean> implements View.OnClickListener {

    static final String RESPOND_AGREE = "1";
    static final String RESPOND_REFUSE = "2";

    final SysNewsActivity activity;

    SysNewsAdapter(SysNewsActivity activity, Context context, List<JoinRequestBean> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, JoinRequestBean item, int position) {
        holder.setImageByUrl(R.id.iv, item.getPic());
        holder.setText(R.id.name, item.getFull_name());
        holder.setText(R.id.class_name, item.getClass_name());
        holder.setText(R.id.message, item.getRequest_msg());
        holder.setText(R.id.time, item.getCreate_time());
        TextView agreeView = holder.getView(R.id.agree_tv);
        TextView refuseView = holder.getView(R.id.refuse_tv);
        TextView stateView = holder.getView(R.id.state_tv);
        // Both branches set all three visibilities because row views are reused; otherwise an
        // unanswered request could keep the state text of an answered one, or the reverse.
        if (RESPOND_AGREE.equals(item.getRespond()) || RESPOND_REFUSE.equals(item.getRespond())) {
            agreeView.setVisibility(View.GONE);
            refuseView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            // Only "1" and "2" reach this line, so anything other than "1" reads as refused.
            stateView.setText(RESPOND_AGREE.equals(item.getRespond()) ? "已同意" : "已拒绝");
        } else {
            stateView.setVisibility(View.GONE);
            agreeView.setVisibility(View.VISIBLE);
            refuseView.setVisibility(View.VISIBLE);
            // The tag holds this row's position for onClick. It is reset on every bind because a
            // reused view may still carry another row's position.
            agreeView.setTag(position);
            refuseView.setTag(position);
            agreeView.setOnClickListener(this);
            refuseView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Any view other than agree_tv counts as refuse, since only the two buttons use this
        // listener. For example, tapping refuse_tv on row 4 calls acceptRequest(4, "2").
        activity.acceptRequest(position, v.getId() == R.id.agree_tv ? RESPOND_AGREE : RESPOND_REFUSE);
    }
}
