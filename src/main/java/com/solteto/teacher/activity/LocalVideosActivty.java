/*
 * Lets the user pick a video from the list that VideoUtils.getVideoList returns, shown with
 * list_item_local_videos rows. Cancel, OK and row-click listeners each receive this activity. They
 * can read the videos list, the adapter and selectedIndex, and EXTRA_SELECTED_VIDEO names the
 * extra key.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.model.json.bean.VideoInfo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.VideoUtils;

import java.util.List;

public class LocalVideosActivty extends BaseActivity {



    public static final String EXTRA_SELECTED_VIDEO = "SelectedVideo";
    List<VideoInfo> videos;
    BaseListAdapter adapter;
    /**
     * -1 means no video has been picked yet.
     */
    int selectedIndex = -1;
    private TextView cancelTv;
    private TextView okTv;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_videos_activty);
        setTitle("选择视频");
        cancelTv = (TextView)findViewById(R.id.cancel_tv);
        okTv = (TextView)findViewById(R.id.ok_tv);
        listView = (ListView)findViewById(R.id.lv);
        cancelTv.setOnClickListener(new CancelClickListener(LocalVideosActivty.this));
        okTv.setOnClickListener(new OkClickListener(LocalVideosActivty.this));
        // The video list is loaded on the main thread in onCreate and stored in videos while it is
        // handed to the adapter, so the listeners see the same list the rows show.
        listView.setAdapter(adapter = new LocalVideoListAdapter(LocalVideosActivty.this, this, videos = VideoUtils.getVideoList(LocalVideosActivty.this), R.layout.list_item_local_videos));
        listView.setOnItemClickListener(new LocalVideoItemClickListener(LocalVideosActivty.this));
    }
}
