package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

/**
 * The row holder that {@link BaseListAdapter#convert(int, BaseViewHolder)} receives: a
 * {@link ViewHolder} with visibility helpers and a row button that acts as a click on its row.
 */
public class BaseViewHolder extends ViewHolder {

    protected BaseViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }

    /**
     * Sets the visibility of a child view: View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public BaseViewHolder setViewVisible(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * Shows the child view, or removes it from the layout (GONE).
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // False uses GONE rather than INVISIBLE, so the hidden view gives up its space.
        return setViewVisible(viewId, visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes a button inside the row act as a click on the row itself, so the list's item click
     * listener handles it for the row at the given adapter position.
     */
    public BaseViewHolder setOnClickListener(int viewId, int position) {
        View view = getView(viewId);
        // The position given here is captured, so call this on every bind; a recycled row
        // otherwise reports its old position.
        view.setOnClickListener(new RowClickListener(getConvertView(), position));
        return this;
    }

    /**
     * Forwards a click on a row child to the AdapterView that holds the row.
     */
    static class RowClickListener implements View.OnClickListener {
        final View row;
        final int position;

        RowClickListener(View row, int position) {
            this.row = row;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ViewParent parent = row.getParent();
            // Walks past any intermediate layouts to the nearest AdapterView.
            while (parent != null && !(parent instanceof AdapterView)) {
                parent = parent.getParent();
            }
            if (parent == null) {
                // A row not attached to an AdapterView ignores the click.
                return;
            }
            AdapterView<?> list = (AdapterView<?>) parent;
            // The list position counts header rows, so it is asked of the list, not taken from the
            // adapter position.
            int listPosition = list.getPositionForView(row);
            if (listPosition == AdapterView.INVALID_POSITION) {
                // If the list cannot place the row, this falls back to the adapter position, which
                // does not count header rows.
                listPosition = position;
            }
            // This reaches the list's item click listener with the whole row as the clicked view.
            list.performItemClick(row, listPosition, list.getItemIdAtPosition(listPosition));
        }
    }
}
