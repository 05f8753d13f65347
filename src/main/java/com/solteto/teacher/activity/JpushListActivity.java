/*
 * Lists push messages in a pull-to-refresh list that can refresh from both ends. onCreate binds
 * the list, shows a progress dialog while the first page is requested, and then wires item clicks
 * and refresh listeners. Tapping an item sends a mark-as-read request and opens NetActivity with
 * the message's content and URL under request code 3. On return, the list is fetched again in an
 * amount that covers the tapped row. The callback objects receive this activity and can reach its
 * package-visible fields.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.adapter.PushMessageAdapter;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.model.json.jpush.PushMessage;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class JpushListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    PullToRefreshListView listView;
    PushMessageAdapter adapter;
    List<PushMessage> pushList;
    ProgressDialog progressDialog;
//    页数
    int pageIndex = 1;
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_list);
        initViews();
        loadInitialData();
        resetConfiguration();
    }

    private void resetConfiguration() {
        // BOTH turns on pull-down and pull-up refresh at the same time.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new JpushRefreshListener(this));

    }

    /**
     * The filter goes to the API unchanged, and mode tells the callback which refresh direction
     * started the load.
     */
    final void loadJpushList(String filter, final int mode) {
        TeacherApi.getJpushList(filter, new JpushLoadCallback(this, this, mode));
    }

//    初始化数据
    private void loadInitialData() {
        progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.progressDialog_getData));
        progressDialog.show();
        pageIndex = 1;
        // The first page is requested as the string "1".
        TeacherApi.getJpushList(String.valueOf(pageIndex), new JpushInitialCallback(this, this));
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.jpush_list);
        setTitle("消息");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
//      记录选中位置
        selectedPosition = position;
        // List positions run one ahead of pushList indices, so position 1 reads pushList.get(0).
        // The read mark is sent without waiting before NetActivity opens.
        TeacherApi.pushIsRead(pushList.get(position - 1).getId(), new PushReadCallback(this, this));
        Intent intent = new Intent(JpushListActivity.this,NetActivity.class);
        intent.putExtra("title", pushList.get(position-1).getPush_content());
        intent.putExtra("url", pushList.get(position-1).getPush_url());

        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 is handled, and the result code is ignored, so coming back always
        // refreshes.
        switch (requestCode) {
//        返回并刷新
            case 3:
                progressDialog = DialogHelper.showProgressDialog(this);
                progressDialog.setMessage(getResources().getString(R.string.progressDialog_getData));
                progressDialog.show();
                String filter = null;

                //      当前加载了大于10条数据时，才处理
                if (selectedPosition > 9) {
                    filter = String.valueOf(selectedPosition + 1);
                    pageIndex = (int)java.lang.Math.ceil(Double.parseDouble(filter) / 10);

                    filter = String.valueOf(pageIndex * 10);
                } else {
                    pageIndex = 1;
                }
                TeacherApi.getJpushList_refresh(filter, new JpushRefreshCallback(this, this));
                break;


        }
    }
}
