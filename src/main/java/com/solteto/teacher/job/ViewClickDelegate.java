/*
 * Click handler that forwards every view click to delegate.host's onViewClicked and adds no logic
 * of its own.
 */
package com.solteto.teacher.job;

import android.view.View;

class ViewClickDelegate implements View.OnClickListener {
    final ItemClickOwner delegate;

    ViewClickDelegate(ItemClickOwner delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        delegate.host.onViewClicked(view);
    }
}
