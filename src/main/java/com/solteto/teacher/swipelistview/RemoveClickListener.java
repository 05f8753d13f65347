/*
 * Removes the item at the position captured when its row was last bound, then notifies the adapter
 * so the list is redrawn.
 */
package com.solteto.teacher.swipelistview;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {

    final HistoryListAdapter owner;
    final int position;

    RemoveClickListener(HistoryListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.items.remove(position);
        owner.notifyDataSetChanged();
    }
}
