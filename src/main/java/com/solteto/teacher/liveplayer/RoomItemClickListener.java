/*
 * Opens a player for the tapped room. An argument1 of "1" starts LivePlayerActivity and "2" starts
 * MediaPlayForHlsActivity, each receiving the room entry under the "livePlayBean" extra. Any other
 * value, such as "3", does nothing on a tap.
 */
package com.solteto.teacher.liveplayer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RoomItemClickListener implements AdapterView.OnItemClickListener {
    final LivePlayerListFragment fragment;

    RoomItemClickListener(LivePlayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (fragment.argument1) {
            case "1":
                Intent intent = new Intent(fragment.getActivity(), LivePlayerActivity.class);
                // position indexes the fragment's room list directly. The entry travels inside the
                // intent, so its type must be Serializable or Parcelable for this putExtra
                // overload to compile.
                intent.putExtra("livePlayBean", fragment.livePlayBean.getResults().getRoomArray()
                        .get(position));
                fragment.startActivity(intent);
                break;

            case "2":
                Intent intent2 = new Intent(fragment.getActivity(),
                        MediaPlayForHlsActivity.class);
                intent2.putExtra("livePlayBean", fragment.livePlayBean.getResults().getRoomArray()
                        .get(position));
                fragment.startActivity(intent2);
                break;
        }
    }
}
