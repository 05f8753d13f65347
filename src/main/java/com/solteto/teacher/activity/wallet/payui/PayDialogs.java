package com.solteto.teacher.activity.wallet.payui;

import android.app.Activity;
import android.view.View;

/**
 * Builds the content of a pay-password dialog: the panel with the title, the six boxes and the
 * number pad, which tells the callback when the password is entered or the input is cancelled.
 */
public final class PayDialogs {

    private PayDialogs() {
    }

    /**
     * Each call builds a new panel with empty input. Because it is a PayPasswordPanel, a
     * PayPasswordDialog holding it treats the back key as cancel.
     */
    public static View getDecorViewDialog(String title, Activity activity, PayPasswordPanel.PayCallback callback) {
        return new PayPasswordPanel(activity, title, callback);
    }
}
