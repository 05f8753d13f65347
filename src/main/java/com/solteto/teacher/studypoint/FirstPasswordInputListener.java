/*
 * Handles the first entry of a new pay password, the step after PayPasswordSetupListener opens the
 * keyboard.
 */
package com.solteto.teacher.studypoint;

import com.solteto.teacher.view.paypasswordkeyboard.PayPasswordInputListener;
import com.solteto.teacher.view.paypasswordkeyboard.PayPasswordKeyboard;

class FirstPasswordInputListener implements PayPasswordInputListener {
    final PayPasswordSetupListener outer;

    FirstPasswordInputListener(PayPasswordSetupListener payPasswordSetupListener) {
        outer = payPasswordSetupListener;
    }

    @Override
    public void inputFinish(String s) {
        outer.activity.payPasswordKeyboard.dismiss();
        // The first entry is saved in payPassword before a second keyboard asks for it again;
        // SecondPasswordInputListener then compares the two.
        outer.activity.payPasswordKeyboard = null;
        outer.activity.payPassword = s;
        outer.activity.payPasswordKeyboard = new PayPasswordKeyboard(outer.activity, outer.activity.goodPrice,
                "请确认易学钱包支付密码", new SecondPasswordInputListener(this));
    }
}
