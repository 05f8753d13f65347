/*
 * Selects the first preset amount when its radio becomes checked. It clears and unfocuses the
 * typed amount, sets currentAmount to fivePrice and shows its label in white while the other two
 * get the normal font color.
 */
package com.solteto.teacher.pay;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.solteto.teacher.school.R;

class FivePriceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RechargeActivity activity;
    FivePriceCheckListener(RechargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events, from clearCheck or from picking another radio, are ignored; the newly
        // checked radio's own listener recolors all three labels.
        if (isChecked) {
            activity.clearEd();
            activity.currentAmount = activity.fivePrice;
            activity.fivePriceRadio.setTextColor(Color.WHITE);
            activity.tenPriceRadio.setTextColor(activity.getResources().getColor(R.color.chongzhi_font_color));
            activity.twentyPriceRadio.setTextColor(activity.getResources().getColor(R.color.chongzhi_font_color));
        }
    }
}
