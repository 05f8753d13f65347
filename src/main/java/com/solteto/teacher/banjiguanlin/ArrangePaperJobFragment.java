/*
 * Lists papers for giving a class a job and tracks the one paper the teacher selects. When the
 * view is created, it shows a loading dialog and sets up a pull-to-refresh list in single-choice
 * mode that refreshes from the end. It then wires the adapter, item-click and refresh listeners
 * and loads the papers. loadPapers empties the shared list and asks the paper API for pages; the
 * callback gets this fragment, the activity and the list view, and dismissLoading closes the
 * dialog. The host reads the choice through getPaperId, which turns selectedPosition into a paper
 * id.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ArrangePaperJobFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ArrangePaperJobFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys: param1 holds the class id and param2 an extra string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String classId;
    private String extra;
    List<Paper> papers = new ArrayList<>();
    PullToRefreshListView paperList;
    BaseListAdapter paperAdapter;
    String title;

    private ProgressDialog loadingDialog;

    /**
     * -1 means no paper is selected; any other value is an index into papers.
     */
    int selectedPosition = -1;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ArrangePaperJobFragment.
     */
    public static ArrangePaperJobFragment newInstance(String param1, String param2) {
        ArrangePaperJobFragment fragment = new ArrangePaperJobFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ArrangePaperJobFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classId = getArguments().getString(ARG_PARAM1);
            extra = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_arrange_paper_job, container, false);
        initViews(rootView);
        // The dialog is shown before the list is built and loaded, so it covers the first request
        // until dismissLoading runs.
        loadingDialog = DialogUtils.showLoading(getActivity(), "正在加载数据请稍后...");
        paperList = (PullToRefreshListView) rootView.findViewById(R.id.lv);
        // PULL_FROM_END means the refresh listener fires when the user pulls up at the bottom of
        // the list.
        paperList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        paperList.setSelected(true);
        paperList.getRefreshableView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        paperAdapter = new PaperListAdapter(this, getContext(), papers,
                R.layout.list_item_arrang_paper_job);
        paperList.setAdapter(paperAdapter);
        paperList.setOnItemClickListener(new PaperItemClickListener(this));
        paperList.setOnRefreshListener(new PaperPullRefreshListener(this));

        loadPapers();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    final void loadPapers() {
        // The list stays empty between this clear and the callback that fills it again.
        papers.clear();
        PaperApi.getPages(new PaperListCallback(this, getActivity(), paperList));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        }
    }

    final void dismissLoading() {
        // This returns early once the fragment is detached, because the response may arrive after
        // the fragment has left its activity.
        if (getActivity() == null) {
            return;
        }
        // This skips a dialog that was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Holds the result of the last getPaperId call and is worked out again on every call.
     */
    private String selectedPaperId;

    public String getPaperId() {

        // With selectedPosition 2 this returns papers.get(2).getId(); with -1 it returns an empty
        // string.
        if (selectedPosition != -1) {
            selectedPaperId = papers.get(selectedPosition).getId();
        } else {
            selectedPaperId = "";
        }
        return selectedPaperId;
    }
}
