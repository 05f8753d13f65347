package com.solteto.teacher.banjiguanlin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records which paper row was tapped.
 */
class PaperItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ArrangePaperJobFragment fragment;

    PaperItemClickListener(ArrangePaperJobFragment paramArrangePaperJobFragment) {
        this.fragment = paramArrangePaperJobFragment;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The tapped position is shifted down by one so it indexes papers; for example, tapping
        // position 1 selects papers[0].
        this.fragment.selectedPosition = (paramInt - 1);
    }
}
