/*
 * Lists papers that match a FilterBean read from the intent, with pull-to-refresh at both ends.
 * onCreate must call readFilterExtras before resetConfiguration, which reads the filter fields: it
 * adjusts the subject name, attaches the adapter and requests the first page through PaperCallback
 * while a progress dialog is shown. loadPage fetches later pages through PaperListCallback.
 * Tapping a paper gathers the document ids of all its questions into the filter and opens
 * QuestionsMarketActivity with it.
 */
package com.solteto.teacher.zujuan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.QuestionApi;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.zujuan.Paper.PaperElement;
import com.solteto.teacher.zujuan.Paper.PaperInfo;
import com.solteto.teacher.zujuan.Paper.Questions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ZujuanPaperActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    PullToRefreshListView listView;
    PaperListAdapter paperAdapter;
    List<PaperInfo> papers = new ArrayList<PaperInfo>();
    /**
     * The first request uses page 1, and loadPage also reads this field when building its request.
     */
    int pageIndex = 1;
    //封装显示试卷条件对象
    private FilterBean filter;
    //年级学科的名字
    private String gradeSubject;
    //试卷类型
    private String paperType;
    //年份
    private String paperYear;
    //地区
    private String paperArea;
    public ArrayList<Questions> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zujuan_paper);

        readFilterExtras();

        resetConfiguration();

        bindListeners();
    }

    private void resetConfiguration() {

        // 高中数学按理科名称查询试卷
        if (gradeSubject.equals("高中数学")) {
            // Papers for high-school maths are queried under the science subject name.
            gradeSubject = "高中数学理";
        }
        paperAdapter = new PaperListAdapter(this, papers);
        listView.setAdapter(paperAdapter);

        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // The dialog is a local variable, so only PaperCallback holds it after the request is
        // sent.
        ProgressDialog progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.progressDialog_getData));
        progressDialog.show();

        QuestionApi.getPaper(gradeSubject, paperYear, paperType, paperArea, pageIndex, new PaperCallback(this, progressDialog));
    }

    private void readFilterExtras() {
        setTitle("试卷");
        listView = (PullToRefreshListView) findViewById(R.id.zujuan_paper_lv);

        filter = (FilterBean) getIntent().getSerializableExtra("FilterBeanStr");
        gradeSubject = filter.getGradeAndSubjectName();
        paperType = filter.getPaper_type();
        paperYear = filter.getPaper_year();
        paperArea = filter.getPaper_area();
    }

    private void bindListeners() {
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnItemClickListener(this);
    }

    /**
     * The request uses the pageIndex field, while the argument is passed only to
     * PaperListCallback.
     */
    void loadPage(int pageIndex) {
        QuestionApi.getPaper(gradeSubject, paperYear, paperType, paperArea, this.pageIndex, new PaperListCallback(
                this, pageIndex));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one for the list's header row, so position 1 is the first paper.
        PaperInfo paperInfo = papers.get(position - 1);

        List<PaperElement> content = paperInfo.getContent();
        List<String> idStr = new ArrayList<String>();
        // Elements with a null question list are skipped; ids from all the others are collected in
        // order, and questions ends up holding the last list seen.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).getQuestion() != null) {
                questions = content.get(i).getQuestion();
                for (int j = 0; j < questions.size(); j++) {
                    idStr.add(questions.get(j).getDocumentid());
                }
            }

        }
        // The same filter object is changed and sent whole, so the next screen receives the
        // original conditions together with the paper's ids and name.
        filter.setTestIDs(idStr);
        filter.setPaperName(paperInfo.getSys_topic());
        Intent intent = new Intent(this, QuestionsMarketActivity.class);
        intent.putExtra("FilterBeanStr", filter);
        startActivity(intent);
    }

}
