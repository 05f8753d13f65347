/*
 * Lists the teacher's papers in a pull-to-refresh list and lets the user search them or download
 * one as a Word file. onCreate wires the search box, clear button, adapter and refresh listener,
 * then calls resetConfiguration for the first load. The papers list is one instance shared with
 * the adapter, and the callbacks get this activity and the list view. Pressing Enter in the search
 * box sends the trimmed text to PaperApi.search_papers. The dialog buttons handled in onClick
 * start the download with a progress dialog.
 */
package com.solteto.teacher.pages;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 作业 试卷列表页面
 */
public class PageListActivity extends BaseActivity implements TextWatcher,View.OnClickListener,View.OnKeyListener {

    /**
     * Pull-to-refresh list, put in PULL_FROM_END mode below, so only a pull at the bottom of the
     * list reaches the refresh listener.
     */
    PullToRefreshListView listView;

    //适配器
    BaseListAdapter adapter;

    //数据源
    List<Paper> papers = new ArrayList<>();

    EditText searchEditText;

    ImageButton clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_list);
        searchEditText = (EditText) findViewById(R.id.editText);
        searchEditText.setOnKeyListener(this);
        searchEditText.addTextChangedListener(new ActivitySearchWatcher(this));
        clearButton = (ImageButton) findViewById(R.id.teacher_clear);
        clearButton.setOnClickListener(this);
        setTitle("我的试卷");
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        // The adapter holds the same papers instance that resetConfiguration clears, so the field
        // must not be replaced by a new list or the adapter stops seeing its contents.
        adapter = new PageListAdapter(this,this,papers,R.layout.list_item_page);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PageListRefreshListener(this));
        // The first load runs only after the adapter and refresh listener are set, so its callback
        // gets a list view that is already wired.
        resetConfiguration();
    }

    //初始化数据
    final void resetConfiguration(){
        // Clearing first keeps entries from an earlier load from mixing with the new ones; the
        // adapter is not notified here.
        papers.clear();
        // The callback receives this activity twice and the list view, so it can reach both the
        // activity and the list when the response comes back.
        PaperApi.getPages(new PageListLoadCallback(this, this, listView));
    }

    private EditText nameEditText;
    private TextView fileNameView;
    private Dialog dialog;
    private String paperId;


    //对话框点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_clear://搜索删除记录
                if(searchEditText!=null){
                    searchEditText.setText("");
                }
                // The clear button is hidden as soon as the text is emptied.
                clearButton.setVisibility(View.GONE);
                break;
            case R.id.ok_bt:
                if(nameEditText.getText().toString().trim()!=null){
                    // The name dialog closes before the loading dialog opens. That loading dialog
                    // goes to DownloadCallback so the callback can close it.
                    dialog.dismiss();
                    ProgressDialog p = DialogUtils.showLoading(this, "正在下载");
                    // The file name sent is the full path built in onTextChanged and shown in
                    // fileNameView, not the bare text of nameEditText.
                    PaperApi.downPagerWord(this, paperId, fileNameView.getText().toString().trim(), new DownloadCallback(this,p));
                }
                break;
            case R.id.cancel_dialog:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter acts, so one press searches once instead of also firing on
        // key-up.
        if(keyCode== KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
            //输入完成点击隐藏键盘
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the window token of the view that currently has
            // focus.
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //search
            if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                Toast.makeText(this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
            }else{
                // Search results go to SearchResultCallback with the same list view; papers is not
                // cleared before this call.
                PaperApi.search_papers(searchEditText.getText().toString().trim(), new SearchResultCallback(this, this, listView));
            }
        }
        // Returning false leaves the key to the EditText's own handling as well.
        return false;
    }

    String filePath ;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the directory of filePath with its trailing slash, e.g. "/a/b/old.docx" gives
        // "/a/b/". A path with no '/' gives lastIndexOf -1, so the substring ends at 0 and the
        // prefix is empty.
        String math = filePath.substring(0,filePath.lastIndexOf("/")+1);
        String fileName = nameEditText.getText().toString().trim();
        // With prefix "/a/b/" and name "exam", the shown path becomes "/a/b/exam.docx".
        this.fileNameView.setText(math+fileName+".docx");
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
