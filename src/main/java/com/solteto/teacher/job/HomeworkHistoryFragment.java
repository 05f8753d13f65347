package com.solteto.teacher.job;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solteto.teacher.job.bean.HomeworkHistoryBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's corrections, newest first and paged: a tap shows the corrected homework, a long
 * press deletes it (not the correction example in the first row).
 */
public class HomeworkHistoryFragment extends Fragment {

    PullToRefreshAdapterViewBase<?> listView;
    List<HomeworkHistoryBean.ResultsEntity> homeworkList = new ArrayList<HomeworkHistoryBean.ResultsEntity>();
    HomeworkHistoryAdapter adapter;
    int currentPage = 1;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_history, container, false);
        PullToRefreshListView refreshListView = (PullToRefreshListView) view.findViewById(R.id.lv);
        // BOTH lets the list be pulled from the top and the bottom; the refresh listener gets both
        // pulls.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new HomeworkRefreshListener(this));
        refreshListView.setOnItemClickListener(new DetailItemClickListener(this));
        // The long press is set on the inner list view, and its positions count the header row, as
        // deleteHomework expects.
        refreshListView.getRefreshableView().setOnItemLongClickListener(new HomeworkLongClickListener(this));
        adapter = new HomeworkHistoryAdapter(this, getActivity(), homeworkList, R.layout.list_item_homework_plaza);
        refreshListView.setAdapter(adapter);
        listView = refreshListView;
        // One progress dialog is made here and reused by every delete, so its message fits
        // deleting only.
        progressDialog = DialogHelper.showProgressDialog(getActivity());
        progressDialog.setMessage("正在删除");
        // The first load is page 1 with "" as the time, since no item is loaded yet.
        loadCorrectionHistory(currentPage, "");
        return view;
    }

    /**
     * Page 1 replaces the list; ordersTime is the last loaded item's time, "" for page 1.
     */
    void loadCorrectionHistory(int page, String ordersTime) {
        HomeworkApi.correctHomeworkHistory(page, ordersTime, new HomeworkListCallback(this, getActivity(), listView));
    }

    /**
     * Deletes the correction at that list position (the list's header row is position 0).
     */
    void deleteHomework(int position) {
        // position - 1 skips the header row: position 1 is homeworkList index 0, and position 0
        // would give index -1 and throw.
        progressDialog.show();
        HomeworkApi.del(homeworkList.get(position - 1).getId(), new DeleteResponseCallback(this, getActivity(), position));
    }
}
