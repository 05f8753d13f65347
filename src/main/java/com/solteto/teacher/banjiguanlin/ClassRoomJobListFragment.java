/*
 * Shows the homework of one class in a pull-to-refresh list. The class id and an extra string come
 * from the arguments set by newInstance. Every onResume calls loadHomeWorkList with the current
 * pageNo and classId, and a callback that receives this fragment, the activity and the list view.
 * Item taps, pull gestures, the arrange-homework button and the answer request are each handed to
 * a separate listener or callback class that holds this fragment. The jobs list is the adapter's
 * backing list.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.zuoyeguanli.HomeworkApi;
import com.solteto.teacher.zuoyeguanli.JobBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级作业列表
 */
public class ClassRoomJobListFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Argument keys. newInstance writes under them and onCreate reads them back, so the two must
     * stay paired.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    String classId;
    String extraArg;

    PullToRefreshListView jobListView;
    BaseListAdapter jobAdapter;

    List<JobBean> jobs;
    /**
     * Page number sent with every load, starting at the first page, 1.
     */
    int pageNo = 1;

    private TextView myHomeWorkBtn;

    private RelativeLayout emptyDataLayout;
    private ProgressDialog progressDialog;

    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     *
     * @param classId     参数
     * @param extraParams 参数
     * @return A new instance of fragment ClassRoomJobListFragment.
     */
    public static ClassRoomJobListFragment newInstance(String classId,
                                                       String extraParams) {
        ClassRoomJobListFragment fragment = new ClassRoomJobListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classId);
        args.putString(ARG_PARAM2, extraParams);
        fragment.setArguments(args);
        return fragment;
    }

    public ClassRoomJobListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the empty constructor and no arguments keeps classId and extraArg
        // null, and loads are then sent with a null class id.
        if (getArguments() != null) {
            classId = getArguments().getString(ARG_PARAM1);
            extraArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_room_job_list,
                container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen, using whatever pageNo currently holds.
        loadHomeWorkList();
    }

    final void loadHomeWorkList() {
        // Besides the fragment and activity, the callback gets the list view itself.
        HomeworkApi.getHomeWorkList(pageNo, classId, new ClassRoomJobListCallback(this, getActivity(), jobListView));
    }

    protected void initViews(View view) {
        // Created while the views are built, so before the first load that onResume starts.
        progressDialog = DialogHelper.showProgressDialog(getActivity());
        jobListView = (PullToRefreshListView) view
                .findViewById(R.id.homework_lv_activity);
        // Mode.BOTH lets the list react to both pull-down and pull-up gestures, which
        // JobListRefreshListener receives.
        jobListView.setMode(PullToRefreshBase.Mode.BOTH);
        myHomeWorkBtn = (TextView) view
                .findViewById(R.id.btn_my_home_work_activity);
        myHomeWorkBtn.setOnClickListener(new ArrangeHomeWorkClickListener(this));
        emptyDataLayout = (RelativeLayout) view
                .findViewById(R.id.rl_empty_data_home_work_activity);

        // The adapter is built over this same jobs list object.
        jobs = new ArrayList<>();
        jobAdapter = new ClassRoomJobListAdapter(this, getActivity(),
                jobs, R.layout.list_item_job_zygl);
        jobListView.setAdapter(jobAdapter);
        initViewWithDate();
    }

    public void initViewWithDate() {
        jobListView.setOnItemClickListener(new JobItemClickListener(this));
        jobListView.setOnRefreshListener(new JobListRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_my_home_work_activity:
                // For the arrange button, the class list is fetched first and the check is left to
                // ClassRoomCheckCallback.
                ClassRoomApi.getClassList(new ClassRoomCheckCallback(this, getActivity()));
                break;
        }
    }

    /**
     * 获取作业答疑
     *
     * @param jobId 作业id
     */
    private void loadAnswer(String jobId) {

        // The job id goes to the callback as well as to the request.
        HomeworkApi.getAnswer(jobId, new JobDetailCallback(this, getActivity(), jobId));

    }

}
