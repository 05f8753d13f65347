/*
 * Binds each PayType row of OrderActivity's payment list, setting its name, icon and radio button.
 */
package com.solteto.teacher.studypoint;

import android.content.Context;
import android.widget.RadioButton;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.bean.PayType;
import com.solteto.teacher.school.R;

import java.util.List;

class PayOptionAdapter extends BaseListAdapter<PayType> {
    final OrderActivity activity;

    PayOptionAdapter(OrderActivity orderActivity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        activity = orderActivity;
    }

    @Override
    public void convert(ViewHolder viewHolder, PayType payType, int i) {
        viewHolder.setText(R.id.tv_pay_name, payType.getPayName());
        viewHolder.setImageResource(R.id.img_pay_icon, payType.getPayImg());
        RadioButton radioButton = (RadioButton) viewHolder.getView(R.id.radio_button_weixin);
        // Both branches set the button, so a reused row never keeps the checked state of another
        // option; the PayType flag is the only source of that state.
        if (payType.isChecked()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
    }
}
