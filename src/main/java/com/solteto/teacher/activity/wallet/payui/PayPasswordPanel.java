/*
 * Builds a pay-password panel entirely in code: a title row with a close key, a row of
 * PASSWORD_LENGTH boxes, and a four-row number pad. Each key's label is also its tag, and one
 * shared listener passes that tag to onKey. onKey edits the password buffer and redraws the boxes
 * through showDots. Once the buffer reaches full length, onKey empties it and hands the digits to
 * onSurePay. The close key runs cancel, which empties the buffer and calls onCancelPay; the
 * callback may be null, in which case nothing is told.
 */
package com.solteto.teacher.activity.wallet.payui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay-password input: a title with a close key, six boxes that fill with dots and a number
 * pad. The sixth digit hands the password to the callback; the close key cancels.
 */
public class PayPasswordPanel extends LinearLayout {

    /** Told when the password is complete or the input is cancelled. */
    public interface PayCallback {
        void onCancelPay();

        void onSurePay(String password);
    }

    /**
     * Sizes the boxes array, both box loops and the completion check in onKey, so changing it
     * changes all of them together.
     */
    static final int PASSWORD_LENGTH = 6;
    /**
     * The delete key's label is also its click tag, and onKey compares against this same constant,
     * so the label and the check cannot drift apart.
     */
    static final String DELETE_KEY = "⌫";

    private final PayCallback callback;
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    /**
     * Holds only the digits typed so far, from zero to six characters; it is emptied on completion
     * and on cancel.
     */
    private final StringBuilder password = new StringBuilder();
    private final float density;

    public PayPasswordPanel(Context context, String title, PayCallback callback) {
        super(context);
        this.callback = callback;
        // Read once here so that dp() can convert sizes without looking up the display metrics
        // each time.
        this.density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView closeView = text("×", 24);
        closeView.setOnClickListener(new CloseClickListener(this));
        titleRow.addView(closeView, new LayoutParams(dp(48), dp(48)));
        TextView titleView = text(title, 17);
        titleRow.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Keeps the title centred against the close key.
        titleRow.addView(new View(context), new LayoutParams(dp(48), dp(48)));
        addView(titleRow, matchWrap());

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(HORIZONTAL);
        boxRow.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = text("", 22);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.LTGRAY);
            box.setBackgroundDrawable(border);
            boxes[i] = box;
            boxRow.addView(box, new LayoutParams(dp(44), dp(44)));
        }
        LayoutParams boxRowParams = matchWrap();
        boxRowParams.topMargin = dp(8);
        boxRowParams.bottomMargin = dp(16);
        addView(boxRow, boxRowParams);

        // The blank bottom-left key gets no tag and no listener, so tapping it does nothing; the
        // delete key sits bottom-right.
        String[][] keys = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE_KEY}};
        KeyClickListener keyListener = new KeyClickListener(this);
        for (String[] keyRow : keys) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            // This grey row background shows through the 1-pixel key margins and draws the grid
            // lines between keys.
            row.setBackgroundColor(Color.parseColor("#d0d0d0"));
            for (String key : keyRow) {
                TextView keyView = text(key, 22);
                keyView.setBackgroundColor(key.length() == 0 || DELETE_KEY.equals(key)
                        ? Color.parseColor("#e0e0e0") : Color.WHITE);
                if (key.length() > 0) {
                    keyView.setTag(key);
                    keyView.setOnClickListener(keyListener);
                }
                LayoutParams keyParams = new LayoutParams(0, dp(52), 1f);
                // These margins are raw pixels, not converted through dp(), so the grid lines stay
                // one pixel thick on every screen.
                keyParams.setMargins(1, 1, 1, 1);
                row.addView(keyView, keyParams);
            }
            addView(row, matchWrap());
        }
    }

    /** Cancels the input: the callback is told, and it closes the dialog. */
    public void cancel() {
        // The buffer is emptied before the callback runs, so a panel that is shown again starts
        // with empty boxes.
        password.setLength(0);
        showDots();
        if (callback != null) {
            callback.onCancelPay();
        }
    }

    /** A digit is added (the sixth completes the password), the delete key takes the last off. */
    void onKey(String key) {
        // Delete on an empty buffer changes nothing, but the boxes are still redrawn below.
        if (DELETE_KEY.equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < PASSWORD_LENGTH) {
            password.append(key);
        }
        showDots();
        // Example: with "12345" entered, pressing "6" makes the length 6, so entered becomes
        // "123456". The buffer is emptied and the boxes are cleared before onSurePay runs, so a
        // retry starts from empty.
        if (password.length() == PASSWORD_LENGTH) {
            String entered = password.toString();
            password.setLength(0);
            showDots();
            if (callback != null) {
                callback.onSurePay(entered);
            }
        }
    }

    private void showDots() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    private int dp(int value) {
        // Rounds half up. For example, at density 1.5, dp(1) is (int)(1.5 + 0.5) = 2 pixels.
        return (int) (value * density + 0.5f);
    }

    private TextView text(String value, int sp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static LayoutParams matchWrap() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    static class KeyClickListener implements View.OnClickListener {
        final PayPasswordPanel panel;

        KeyClickListener(PayPasswordPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(View v) {
            // Only keys with non-empty labels have this listener, so the tag here is always a
            // digit or the delete key.
            panel.onKey((String) v.getTag());
        }
    }

    static class CloseClickListener implements View.OnClickListener {
        final PayPasswordPanel panel;

        CloseClickListener(PayPasswordPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(View v) {
            panel.cancel();
        }
    }
}
