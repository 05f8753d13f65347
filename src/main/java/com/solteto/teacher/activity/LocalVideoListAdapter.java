/*
 * Binds each local video to a row for LocalVideosActivty's single-choice picker. Each row gets a
 * thumbnail loaded from the video's local thumbnail path, the display name, the size text and a
 * checkbox. The box is checked only for the row whose position equals activity.selectedIndex,
 * which OkClickListener then reads.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.bean.VideoInfo;
import com.solteto.teacher.school.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class LocalVideoListAdapter extends BaseListAdapter<VideoInfo> {
    final LocalVideosActivty activity;

    LocalVideoListAdapter(LocalVideosActivty activity, Context context, List<VideoInfo> objects, int layoutId) {
        super(context, objects, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, VideoInfo bookSubject, int postion) {
        final ImageView iv = holder.getView(
                R.id.iv);
        ImageLoader.getInstance().displayImage("file:///" + bookSubject.getThumbPath(),
                iv, CommonConfig.avatarFallbackOptions);
        holder.setText(R.id.name_tv, bookSubject.getDisplayName());
        // The time_tv view is filled with the size, not a duration.
        holder.setText(R.id.time_tv, bookSubject.getSize());
        // Both branches are set because row views are reused: with selectedIndex 2 only row 2 is
        // checked, and with -1 none is. Changing selectedIndex only redraws after the adapter is
        // notified.
        if (activity.selectedIndex == postion) {
            ((CheckBox) holder.getView(R.id.cb)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.cb)).setChecked(false);
        }
    }
}
