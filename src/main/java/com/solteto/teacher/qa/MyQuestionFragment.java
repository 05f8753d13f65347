/*
 * Fragment that lists the teacher's questions in a pull-to-refresh list. On view creation it finds
 * the list, then requests the current page behind a progress dialog, then attaches item-click and
 * refresh listeners. initViews must run first because both later steps use listView. Tapping a row
 * opens the question detail for a result. The callbacks and refresh listener receive this
 * fragment, and onItemClick reads questions, so that list must be set before rows are tapped.
 */
package com.solteto.teacher.qa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class MyQuestionFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    PullToRefreshListView listView;
    QuestionAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Starts at 1; loadQuestions sends its current value as the second request argument.
     */
    int pageIndex = 1;
    List<QuestionSummary> questions;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_question, container, false);
        initViews(view);
        loadQuestions();
        bindListeners();
        return view;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        listView = (PullToRefreshListView) view.findViewById(R.id.fragment_my_question_lv);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new MyQuestionRefreshListener(this));
    }

    /**
     * The type string is sent as the second argument, while pageIndex goes only to the callback.
     */
    final void loadAnswerPage(String type,int pageIndex) {
        TeacherApi.Get_list_answer("1", String.valueOf(type), new MyQuestionListCallback(this, getActivity(), pageIndex));
    }

    final void loadQuestions() {
        // BOTH lets the list be pulled from the top and from the bottom.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("数据请求中，请稍等。。。");
        progressDialog.show();
        TeacherApi.Get_list_answer("1", String.valueOf(pageIndex), new MyQuestionLoadCallback(this, getActivity()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        // Subtracts one because the pull-to-refresh list counts its header row at position 0.
        intent.putExtra("id", questions.get(position - 1).getId());
        // Request code 2 marks the detail screen's result.
        startActivityForResult(intent, 2);
    }

}
