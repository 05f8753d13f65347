/*
 * Selects the third preset when its radio becomes checked. clearEd empties the typed amount,
 * currentAmount becomes twentyPrice, and this label turns white while the first two get the normal
 * font color.
 */
package com.solteto.teacher.pay;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.solteto.teacher.school.R;

class TwentyPriceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RechargeActivity activity;
    TwentyPriceCheckListener(RechargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are skipped, since the radio that was newly checked recolors all three
        // labels itself.
        if (isChecked) {
            activity.clearEd();
            activity.currentAmount = activity.twentyPrice;
            activity.twentyPriceRadio.setTextColor(Color.WHITE);
            activity.fivePriceRadio.setTextColor(activity.getResources().getColor(R.color.chongzhi_font_color));
            activity.tenPriceRadio.setTextColor(activity.getResources().getColor(R.color.chongzhi_font_color));
        }
    }
}
