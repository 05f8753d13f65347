/*
 * Receives taps on cells of the photo-picking grid for its activity. onItemClick has an empty
 * body, so a tap does nothing here.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

class PickPhotoGridItemClickListener implements AdapterView.OnItemClickListener {

    private final PickPhotoGridActivity activity;

    PickPhotoGridItemClickListener(PickPhotoGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
