/*
 * Lists the wallet's income and spending records in a pull-to-refresh list that can be pulled from
 * both ends. initData shows a loading dialog and requests page 1 through PaymentListCallback.
 * loadPage requests any other page through PaymentPageCallback, which also gets an action code.
 * Pull gestures go to StatementRefreshListener, which is given this activity.
 */
package com.solteto.teacher.activity.wallet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.model.json.balance.BalanceRecord;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 交易记录
 *
 */
public class StatementActivity extends BaseActivity {
    PullToRefreshListView listView;
    List<BalanceRecord> records;
    StatementAdapter adapter;
    /**
     * Starts at 1, the page the first request asks for. Nothing in this class changes it.
     */
    int page = 1;
    ProgressDialog loadingDialog;
    LinearLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);

        findViews();
        initData();
        resetConfiguration();
    }

    private void resetConfiguration() {
        listView.setOnRefreshListener(new StatementRefreshListener(this));
    }

    private void findViews() {
        emptyView = (LinearLayout) findViewById(R.id.statement_no);
        listView = (PullToRefreshListView) findViewById(R.id.statement_lv);
    }

    private void initData() {
        setTitle("收支明细");
        // BOTH turns on both the pull-down and the pull-up gesture.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("数据请求中，请稍等。。。");
        // Shown before the first request is sent. Outside taps can't dismiss it, but nothing in
        // this class closes it.
        loadingDialog.show();

        TeacherApi.Get_Payment(String.valueOf(page),
                new PaymentListCallback(this, this));
    }

    /**
     * 加载指定页数的数据
     *
     * @param page
     */
    final void loadPage(String page, int action) {
        // The page is passed as a string, and action goes to PaymentPageCallback unchanged.
        TeacherApi.Get_Payment(page, new PaymentPageCallback(this, this, action));
    }

}
