package com.solteto.teacher.pages;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the paper search box has text; when the box is emptied the
 * full paper list is loaded again.
 */
class ActivitySearchWatcher implements TextWatcher {
    final PageListActivity activity;

    ActivitySearchWatcher(PageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button's visibility follows the box's length on every change.
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
            // Only a change to empty reloads; a search itself runs on Enter.
            if (before > 0) {
                activity.resetConfiguration();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
