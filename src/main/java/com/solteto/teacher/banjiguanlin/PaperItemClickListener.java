/*
 * Stores the tapped row in the fragment's selectedPosition, minus one; for example, a tap reported
 * at position 3 stores 2.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;
import android.widget.AdapterView;

class PaperItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ArrangePaperJobFragment fragment;

    PaperItemClickListener(ArrangePaperJobFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.selectedPosition = (position - 1);
    }
}
