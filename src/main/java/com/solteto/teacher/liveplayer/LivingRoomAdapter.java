/*
 * Binds each room entry of the live list to a grid cell. It loads the room's album picture as the
 * cell background and picks a status icon from the list type in the owning fragment's argument1.
 * It reaches that value through the RoomListHttpCallback that created the adapter. Its rows come
 * from the room list that callback passes in, taken from the fragment's LivePlayBean.
 */
package com.solteto.teacher.liveplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.liveplayer.bean.LivePlayBean;
import com.solteto.teacher.liveplayer.bean.LivePlayBean.ResultsEntity.RoomArrayEntity;
import com.solteto.teacher.qa.utils.QaImageLoader;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

import java.util.List;

class LivingRoomAdapter extends BaseListAdapter<LivePlayBean.ResultsEntity.RoomArrayEntity> {
    final RoomListHttpCallback parent;

    LivingRoomAdapter(RoomListHttpCallback parent, Context context, List<RoomArrayEntity> roomList,
                      int layoutId) {
        super(context, roomList, layoutId);
        this.parent = parent;
    }

    @Override
    public void convert(ViewHolder viewHolder, RoomArrayEntity t, int position) {
        FrameLayout frameLayout = (FrameLayout) viewHolder.getView(R.id.background_living_grid);
        QaImageLoader.getLiveUtils().display(frameLayout, t.getAlbum_pic());
        // Cases "1" and "2" only swap the status image to the living or relive drawable. Case "3"
        // uses the livecoming drawable and also fills and shows the start-time text. Any other
        // value leaves the status image untouched.
        switch (parent.fragment.argument1) {
            case "1":
                viewHolder.setImageResource(R.id.state_player_living, R.drawable.living);
                break;
            case "2":
                viewHolder.setImageResource(R.id.state_player_living, R.drawable.relive);
                break;
            case "3":
                viewHolder.setImageResource(R.id.state_player_living, R.drawable.livecoming);
                TextView textView = (TextView) viewHolder.getView(R.id.time_livecoming_fragment);
                // An empty start time falls back to the fixed placeholder text rather than leaving
                // the label bare.
                if (StringUtils.isEmpty(t.getFuture_stime())) {
                    textView.setText("开播时间:暂无");
                } else {
                    textView.setText("开播时间:" + t.getFuture_stime());
                }
                textView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
