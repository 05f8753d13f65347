package com.solteto.teacher.job;

import android.view.View;

/**
 * Owns the click handling of a bound item: its host is the screen whose onViewClicked gets the
 * clicks that ViewClickDelegate passes on.
 */
class ItemClickOwner {

    /**
     * Set by the screen right after construction and before any click can arrive, since clicks are
     * forwarded to it.
     */
    Host host;

    /**
     * The screen that handles the item's view clicks.
     */
    interface Host {
        void onViewClicked(View view);
    }
}
