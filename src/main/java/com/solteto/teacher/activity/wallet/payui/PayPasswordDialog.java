package com.solteto.teacher.activity.wallet.payui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a pay-password panel across the bottom of the screen. The panel's callback owns the
 * dialog and dismisses it; the back key counts as cancelling the input.
 */
public class PayPasswordDialog extends Dialog {

    private final View contentView;

    public PayPasswordDialog(Activity activity, View contentView) {
        super(activity);
        this.contentView = contentView;
        // This must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        // A tap outside does not close the dialog, so the input ends only through the callback or
        // the back key.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The transparent background, bottom gravity and full-width layout make the panel span
            // the screen's bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onBackPressed() {
        if (contentView instanceof PayPasswordPanel) {
            ((PayPasswordPanel) contentView).cancel();
        } else {
            // Content other than a panel keeps the default back handling.
            super.onBackPressed();
        }
    }
}
