/*
 * Closes a two-wheel picker dialog and reports the choice. Each wheel's current index picks one
 * entry from its option array and one from its label array, and both results go to the callback if
 * there is one.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

import com.solteto.teacher.commom.view.wheel.WheelView;

final class ChooseDateConfirmListener implements View.OnClickListener {
    final Dialog dialog;
    final String[] options1;
    final WheelView wheel1;
    final String[] options2;
    final WheelView wheel2;
    final String[] labels1;
    final String[] labels2;
    final InputCallback listener;

    ChooseDateConfirmListener(Dialog dialog,
                               String[] options1,
                               WheelView wheel1,
                               String[] options2,
                               WheelView wheel2,
                               String[] labels1,
                               String[] labels2,
                               InputCallback listener) {

        this.dialog = dialog;
        this.options1 = options1;
        this.wheel1 = wheel1;
        this.options2 = options2;
        this.wheel2 = wheel2;
        this.labels1 = labels1;
        this.labels2 = labels2;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Options are joined with no separator; for example, entries "x1" and "y2" give "x1y2".
        // Each array must have an entry for every index its wheel can show, or the lookup throws.
        String result = options1[wheel1.getCurrentItem()] + options2[wheel2.getCurrentItem()];
        // Labels are joined with a dash, so the same picks with labels "A" and "B" give "A-B".
        String label = labels1[wheel1.getCurrentItem()] + "-" + labels2[wheel2.getCurrentItem()];

        if (listener != null) {
            listener.onOk(result, label);
        }
    }
}
