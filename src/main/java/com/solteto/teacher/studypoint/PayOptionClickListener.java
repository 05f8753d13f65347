/*
 * Marks the tapped payment option as the only selected one in OrderActivity and redraws the list.
 */
package com.solteto.teacher.studypoint;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.utils.LogUtils;

class PayOptionClickListener implements AdapterView.OnItemClickListener {
    final OrderActivity activity;

    PayOptionClickListener(OrderActivity orderActivity) {
        activity = orderActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /*选择支付方式*/
        for (int i = 0; i < activity.payOptions.size(); i++) {
            if (position == i) {
                activity.payOptions.get(i).setIsChecked(true);
                activity.selectedPayWay = activity.payOptions.get(i);
            } else {
                activity.payOptions.get(i).setIsChecked(false);
            }
        }
        // payByParent is shown only when the first option, position 0, is chosen, and hidden for
        // every other option.
        if (position != 0) {
            activity.payByParent.setVisibility(View.GONE);
        } else {
            activity.payByParent.setVisibility(View.VISIBLE);
        }

        LogUtils.e("PayLog", activity.payOptions.toString());
        activity.payTypeAdapter.notifyDataSetChanged();
    }
}
