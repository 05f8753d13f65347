/*
 * Builds a dialog in code and shows it from the constructor; the dialog is pinned to the bottom
 * edge and holds six digit boxes above a four-by-three pad. Every key with a label shares one
 * KeyClickListener, which passes the key's text tag to onKey. onKey edits the password buffer and
 * redraws the boxes as dots. When the buffer reaches six digits and a listener is set, onKey
 * empties the buffer and the boxes, then hands the digits to the listener.
 */
package com.solteto.teacher.view.paypasswordkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay password panel at the bottom of the screen: a title, the amount to pay, six boxes that
 * fill with dots, and a number pad. It shows as soon as it is made; when the sixth digit is typed
 * the listener gets the password. The owner dismisses it.
 */
public class PayPasswordKeyboard {

    /**
     * Number of boxes and digits; onKey stops appending at this length and reports on reaching it.
     */
    static final int PASSWORD_LENGTH = 6;
    /**
     * Label of the delete key, and the text onKey compares against to tell deletion from a digit.
     */
    private static final String DELETE_KEY = "⌫";

    private final Activity activity;
    private final PayPasswordInputListener listener;
    private final Dialog dialog;
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    /**
     * Digits typed so far, zero to six; emptied when a full entry is reported.
     */
    private final StringBuilder password = new StringBuilder();
    /**
     * Pixels per dp, read once for dp().
     */
    private final float density;

    /**
     * @param priceView the view whose text is the amount to pay
     * @param title     the prompt, e.g. which password to enter
     */
    public PayPasswordKeyboard(Activity activity, TextView priceView, String title,
            PayPasswordInputListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.density = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        // Must come before setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null price view gives an empty amount; the amount is read once here, so later changes
        // to that view don't show.
        dialog.setContentView(buildPanel(title, priceView == null ? "" : String.valueOf(priceView.getText())));
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background, bottom gravity and full-width layout make the
            // white panel sit flush along the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Shown from the constructor, so creating the keyboard is enough to display it.
        dialog.show();
    }

    public void dismiss() {
        // Guarded, so calling dismiss while the dialog is not showing does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 + 0.5 = 2.
        return (int) (value * density + 0.5f);
    }

    private View buildPanel(String title, String price) {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        TextView titleView = text(title, 17, Color.BLACK);
        titleView.setPadding(0, dp(14), 0, dp(6));
        panel.addView(titleView, matchWrap());

        TextView priceText = text(price, 24, Color.BLACK);
        priceText.setPadding(0, dp(4), 0, dp(12));
        panel.addView(priceText, matchWrap());

        LinearLayout boxRow = new LinearLayout(activity);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        boxRow.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = text("", 22, Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.LTGRAY);
            // Each box gets a white fill and a 1 dp light grey border; the boxes array keeps them
            // for onKey to fill.
            box.setBackgroundDrawable(border);
            boxes[i] = box;
            boxRow.addView(box, new LinearLayout.LayoutParams(dp(44), dp(44)));
        }
        LinearLayout.LayoutParams boxRowParams = matchWrap();
        boxRowParams.bottomMargin = dp(16);
        panel.addView(boxRow, boxRowParams);

        // Four rows of three; the empty bottom-left key keeps the grid even and gets no tag or
        // listener.
        String[][] keys = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE_KEY}};
        KeyClickListener keyListener = new KeyClickListener(this);
        for (String[] keyRow : keys) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : keyRow) {
                TextView keyView = text(key, 22, Color.BLACK);
                // The blank key and the delete key get a grey background, the digits white.
                keyView.setBackgroundColor(key.length() == 0 || DELETE_KEY.equals(key)
                        ? Color.parseColor("#e0e0e0") : Color.WHITE);
                if (key.length() > 0) {
                    keyView.setTag(key);
                    keyView.setOnClickListener(keyListener);
                }
                // Zero width with weight 1 makes the three keys of a row equal; the 1 px margins
                // let the row's darker background show as grid lines.
                LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0, dp(52), 1f);
                keyParams.setMargins(1, 1, 1, 1);
                row.addView(keyView, keyParams);
            }
            row.setBackgroundColor(Color.parseColor("#d0d0d0"));
            panel.addView(row, matchWrap());
        }
        return panel;
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A key of the pad: a digit is added (the sixth finishes the input), the delete key takes the
     * last one off.
     */
    void onKey(String key) {
        // Delete on an empty buffer does nothing; a digit past the sixth is ignored.
        if (DELETE_KEY.equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < PASSWORD_LENGTH) {
            password.append(key);
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Box i shows a dot exactly when at least i + 1 digits are typed, e.g. three digits
            // fill boxes 0 to 2.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // With no listener the six digits stay, and further digits are ignored until one is
        // deleted.
        if (password.length() == PASSWORD_LENGTH && listener != null) {
            String entered = password.toString();
            // The pad is cleared for another entry in case the owner keeps it open.
            password.setLength(0);
            for (TextView box : boxes) {
                box.setText("");
            }
            // The listener runs after the buffer and boxes are already empty.
            listener.inputFinish(entered);
        }
    }

    static class KeyClickListener implements View.OnClickListener {
        final PayPasswordKeyboard keyboard;

        KeyClickListener(PayPasswordKeyboard keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onClick(View v) {
            // Only keys with text got this listener, so the tag here is always that key's text.
            keyboard.onKey((String) v.getTag());
        }
    }
}
