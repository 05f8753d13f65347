/*
 * Click handler for the peer list. Tapping any row opens HomePageActivity through ActivityUtils.
 * The position and id of the tapped row are not passed to that screen.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.homepage.HomePageActivity;
import com.solteto.teacher.utils.ActivityUtils;

class PeerItemClickListener implements AdapterView.OnItemClickListener {
    final PeerShowActivity activity;

    PeerItemClickListener(PeerShowActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityUtils.intentActivity(activity, HomePageActivity.class,
                false);
    }
}
