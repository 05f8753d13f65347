package com.solteto.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose radio buttons may sit inside rows (nested layouts): checking one of them
 * unchecks all the others in the group. The buttons' own check listeners are left to their
 * owners; the group takes their click listeners.
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * One listener is shared by all the radio buttons of the group.
     */
    private final RadioClickListener radioClickListener = new RadioClickListener(this);

    public MyRadioGroup(Context context) {
        super(context);
        // Only this constructor sets vertical; from XML the orientation attribute decides.
        setOrientation(VERTICAL);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only buttons inside the child at the time it is added are watched.
        watchRadios(child);
    }

    private void watchRadios(View view) {
        if (view instanceof RadioButton) {
            // This replaces any click listener the button already had.
            view.setOnClickListener(radioClickListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchRadios(group.getChildAt(i));
            }
        }
    }

    /**
     * Unchecks every radio button in the group but the given one.
     */
    void checkOnly(RadioButton checked) {
        uncheckOthers(this, checked);
    }

    private static void uncheckOthers(View view, RadioButton checked) {
        if (view instanceof RadioButton) {
            // Only checked buttons are changed, so the other buttons' check listeners are not
            // fired for nothing.
            if (view != checked && ((RadioButton) view).isChecked()) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), checked);
            }
        }
    }

    /**
     * A radio button clicked (and so checked) makes the others of the group unchecked.
     */
    static class RadioClickListener implements View.OnClickListener {
        final MyRadioGroup group;

        RadioClickListener(MyRadioGroup group) {
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            RadioButton radio = (RadioButton) v;
            // Clicking a RadioButton does not uncheck it, so this is normally true after a click.
            if (radio.isChecked()) {
                group.checkOnly(radio);
            }
        }
    }
}
