/*
 * Lists the teacher's homework with paging, search and an entry point for assigning new homework,
 * and reloads the list each time the screen resumes. Each list request goes to
 * HomeWorkApi.homeWorkList with the signed-in teacher's id from MyApplication, page 1 and a size,
 * and each uses its own callback for reload, search or cleared search. Paging works by growing the
 * size: a reload fetches pageSize × pageIndex items from page 1. initViewWithDate builds the
 * adapter and list listeners on its first call and only refreshes the adapter afterwards.
 */
package com.solteto.teacher.pages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.HomeWorkApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.bean.HomeworkListResult;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 我的作业列表<br/>
 * 包括搜索<br/>
 * 作业发布入口
 */
public class MyHomeWorkActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnKeyListener {
    EditText searchEdit;
    private ImageButton clearButton;
    /**
     * Items per page; every search resets it to 10.
     */
    int pageSize = 10;

    /**
     * 当前页数
     */
    int pageIndex = 1;
    private Button titleButton;
    private TextView pageButton;
    RelativeLayout emptyLayout;
    ProgressDialog progressDialog;
    PullToRefreshListView listView;
    List<HomeworkListResult.HomeworkItem> homeWorks;
    BaseListAdapter<HomeworkListResult.HomeworkItem> homeWorkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_work);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from other screens and
        // keeps the current search text.
        resetConfiguration();
    }

    /**
     * 重新获取作业列表
     */
    final void resetConfiguration() {
        // Example: with pageIndex 3 and pageSize 10 this asks for 30 items from page 1, so every
        // page already loaded comes back in one response.
        HomeWorkApi.homeWorkList(MyApplication.getInstance().getMyInfoDetail().getId(), 1, pageSize * pageIndex, StringUtils.nullStrToEmpty(searchEdit.getText().toString()), new HomeWorkLoadCallback(this, this));

    }

    /**
     * 初始化窗体资源
     */
    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.editText);
        clearButton = (ImageButton) findViewById(R.id.teacher_clear);
        clearButton.setOnClickListener(this);
        searchEdit.setOnKeyListener(this);
        searchEdit.addTextChangedListener(this);
        setTitle("作业管理");
        // The dialog is only created here; searchHomeWorks shows it.
        progressDialog = DialogHelper.showProgressDialog(this);
        titleButton = (Button) findViewById(R.id.title_tool_bt);
        titleButton.setText("布置作业");
        titleButton.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.homework_lv_activity);
        // BOTH enables the pull-down and pull-up gestures, and the refresh listener set in
        // initViewWithDate handles both.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        pageButton = (TextView) findViewById(R.id.btn_my_home_work_activity);
        pageButton.setOnClickListener(this);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty_data_home_work_activity);
    }

    /**
     * 刷新列表，首次时创建适配器并设置点击和刷新监听
     */
    public void initViewWithDate() {
        // homeWorks must already hold the loaded list before the first call, since the adapter is
        // built over it.
        if (homeWorkAdapter != null) {
            homeWorkAdapter.notifyDataSetChanged();
        } else {
            homeWorkAdapter = new HomeWorkAdapter(this, this, homeWorks, R.layout.items_my_home_work_activity);
            LogUtils.e("ykl", "布局成功");
            listView.setAdapter(homeWorkAdapter);
            listView.setOnItemClickListener(new HomeWorkItemClickListener(this));
            listView.setOnRefreshListener(new HomeWorkRefreshListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_clear:
                if (searchEdit != null) {
                    // Setting empty text also fires onTextChanged, which sends its own unfiltered
                    // request before this reload.
                    searchEdit.setText("");
                    resetConfiguration();
                }
                clearButton.setVisibility(View.GONE);
                break;
            case R.id.btn_my_home_work_activity:
                ActivityUtils.intentActivity(this, PageListActivity.class, false);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter acts and the key-up is ignored, so one press runs one search.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(MyHomeWorkActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    Toast.makeText(this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                } else {
                    searchHomeWorks();
                }
            }
        }
        // Returning false lets the EditText handle the key as well.
        return false;
    }

    /**
     * 搜索请求
     */
    private void searchHomeWorks() {
        progressDialog.show();
        String id = MyApplication.getInstance().getMyInfoDetail().getId();
        // A new search starts again from the first 10 results and drops earlier paging.
        pageIndex = 1;
        pageSize = 10;
        HomeWorkApi.homeWorkList(id, 1, pageSize, StringUtils.nullStrToEmpty(searchEdit.getText().toString()), new MyHomeWorkLoadCallback(this, this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs only when the field becomes empty, e.g. after the whole query is deleted, and
        // reloads the first pageSize unfiltered items; typing text alone sends no request.
        if (StringUtils.isEmpty(s.toString())) {
            HomeWorkApi.homeWorkList(MyApplication.getInstance().getMyInfoDetail().getId(), 1, pageSize, StringUtils.nullStrToEmpty(searchEdit.getText().toString()), new MyHomeWorkRefreshCallback(this, this));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
