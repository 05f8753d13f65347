/*
 * Shows one tab's list of live rooms in a pull-to-refresh grid. The tab value comes from the first
 * creation argument and the subject filter from the second, and both go to LiveApi.getLiveList
 * along with page "1". RoomListHttpCallback handles the first load and ReloadCallback handles
 * reloads. Reloads are triggered by an Otto bus event carrying a chosen subject, which is why the
 * fragment registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.solteto.teacher.liveplayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.LiveApi;
import com.solteto.teacher.liveplayer.bean.LivePlayBean;
import com.solteto.teacher.liveplayer.bean.LiveSubjects;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.DialogHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.squareup.otto.Subscribe;

/**
 * 直播广场Fragement
 */
public class LivePlayerListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "LivePlayerListFragment";

    private String argument2;
    String argument1;
    Context context;

    PullToRefreshGridView gridView;
    LivePlayBean livePlayBean;
    LinearLayout emptyView;
    String subjectId;

    int pageIndex =1;
    ProgressDialog progressDialog;
    BaseListAdapter<LivePlayBean.ResultsEntity.RoomArrayEntity> roomAdapter ;
    private OnFragmentInteractionListener listener;



    public static LivePlayerListFragment newInstance(String param1, String param2) {
        // The parameters travel in the arguments bundle so they survive the system recreating the
        // fragment.
        LivePlayerListFragment fragment = new LivePlayerListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusHolder.getBusInstance().register(this);
        Log.e(TAG, "onCreate: " + "被执行");
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
            // The subject filter starts as the second argument and is replaced by each subject
            // event that arrives.
            subjectId = this.argument2;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: " + "被执行");
        BusHolder.getBusInstance().unregister(this);
        progressDialog = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_player, container, false);
        // bindViews must run before loadData, because loadData uses the progress dialog and grid
        // that bindViews sets up.
        bindViews(view);
        loadData();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }


    private void loadData() {
        // Shows the loading dialog, starts the first page request and attaches the item-click and
        // refresh listeners. This runs on every onCreateView, so a recreated view repeats the
        // request.
        progressDialog.setMessage("加载数据中...");
        progressDialog.setProgressStyle(android.R.style.Widget_DeviceDefault_ProgressBar_Small_Title);
        progressDialog.show();
        livePlayBean = new LivePlayBean();
        LiveApi.getLiveList(argument1, subjectId, "1", new RoomListHttpCallback(this,getActivity()));

        gridView.setOnItemClickListener(new RoomItemClickListener(this));

        gridView.setOnRefreshListener(new RoomRefreshListener(this));
    }

    private void bindViews(View view) {
        gridView = (PullToRefreshGridView) view.findViewById(R.id.live_player_fragment_live_player);
        // Mode BOTH enables pulling from either end of the grid.
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        emptyView = (LinearLayout) view.findViewById(R.id.hide_data_page);
        progressDialog = DialogHelper.showProgressDialog(getActivity());
    }

    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Subscribe
    public void getBusProvider(LiveSubjects.SubjectItem description) {
        Log.e(TAG, "getBusProvider: " + description.getId());
        subjectId = description.getId();
        reflaseData();

    }

    public void reflaseData() {
        LiveApi.getLiveList(argument1, subjectId, "1", new ReloadCallback(this,getActivity()));
    }
}
