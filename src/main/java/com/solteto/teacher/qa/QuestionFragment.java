/*
 * Lists the questions returned by Get_list_t with its first argument fixed at "0". The first page
 * is fetched behind a progress dialog. QuestionRefreshListener turns pull gestures on the list
 * into further page requests, and a tap on a row opens QuestionDetailActivity for the chosen
 * question, expecting a result.
 */
package com.solteto.teacher.qa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.fragment.BaseFragment;
import com.solteto.teacher.model.json.question.QuestionSummary;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class QuestionFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    PullToRefreshListView listView;
    ProgressDialog progressDialog;
    int page = 1;
    QuestionAdapter adapter;
    List<QuestionSummary> questions;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // initViews must come first, because loadFirstPage and bindListeners both use listView.
        initViews(view);
        loadFirstPage();
        bindListeners();
        return view;
    }

    private void bindListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new QuestionRefreshListener(this));
    }

    final void loadFirstPage() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // A new dialog is built on each call and kept in progressDialog so the callback can
        // dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("数据请求中，请稍等。。。");
        progressDialog.show();
        TeacherApi.Get_list_t("0", String.valueOf(page), new QuestionLoadCallback(this, getActivity()));
    }

    /**
     * String.valueOf returns the page string unchanged; pageNumber is passed to
     * QuestionPageCallback alongside it.
     */
    final void loadPage(String page, int pageNumber) {
        TeacherApi.Get_list_t("0", String.valueOf(page), new QuestionPageCallback(this, getActivity(), pageNumber));
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment_question_lv);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        // The code treats position 1 as the first question, so one is subtracted before indexing;
        // questions must already be filled when a row is tapped.
        intent.putExtra("id", questions.get(position - 1).getId());
        startActivityForResult(intent, 2);
    }
}
