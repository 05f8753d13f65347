/*
 * Shrinks the previously opened row of a HistoryListAdapter whenever a different row slides. It
 * records a row reporting status 2 as the adapter's openItemView.
 */
package com.solteto.teacher.swipelistview;

import android.view.View;

class ItemSlideListener implements SwipeItemView.OnSlideListener {

    final HistoryListAdapter owner;

    ItemSlideListener(HistoryListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSlide(View view, int status) {
        if (owner.openItemView != null && owner.openItemView != view) {
            owner.openItemView.shrink();
        }
        // 状态2：该项已滑开，记为当前打开项
        if (status == 2) {
            owner.openItemView = (SwipeItemView) view;
        }
    }
}
