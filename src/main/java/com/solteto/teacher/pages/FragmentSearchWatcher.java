package com.solteto.teacher.pages;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the paper search box has text; when the box is emptied the
 * full paper list is loaded again.
 */
class FragmentSearchWatcher implements TextWatcher {
    /**
     * The clear button is read from the fragment on each change.
     */
    final PageListFragment fragment;

    FragmentSearchWatcher(PageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            fragment.clearButton.setVisibility(View.VISIBLE);
        } else {
            // The button is hidden even when there was no text before.
            fragment.clearButton.setVisibility(View.GONE);
            // Only a change to empty reloads; a search itself runs on Enter.
            if (before > 0) {
                fragment.loadPages();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
