/*
 * Shows class join requests and system notices in a list that the user pulls up from the bottom to
 * refresh. onCreate sets the title, binds the list, starts a PaperClassApi list request and
 * attaches an adapter over the messages list. Accepting and deleting a request both work by list
 * position: the matching messages entry supplies the ids, and the position goes to the callback.
 * An Otto push of type "classroom" reloads the list.
 */
package com.solteto.teacher.hxchat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.solteto.teacher.activity.OttoBaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.FriendApi;
import com.solteto.teacher.api.PaperClassApi;
import com.solteto.teacher.banjiguanlin.JoinRequestBean;
import com.solteto.teacher.hxchat.domain.MsgBeanJson;
import com.solteto.teacher.hxchat.domain.NewsItem;
import com.solteto.teacher.push.PushMessage;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证消息界面
 */
public class SysNewsActivity extends OttoBaseActivity
{

    PullToRefreshListView  listView;
    @SuppressWarnings("rawtypes")
    BaseListAdapter        adapter;
    ProgressDialog         progressDialog;
    /**
     * Join requests read by position in acceptRequest and deleteItem, so any index passed there
     * must be within this list's size.
     */
    List<JoinRequestBean> messages;
    private List<NewsItem> newsList = new ArrayList<NewsItem>();
    MsgBeanJson            msgJson;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_news);
        setTitle("系统通知");
        // The title stays "系统通知" unless the launching intent carries a non-null "title" extra.
        String title = getIntent().getStringExtra("title");
        if(null != title){
            setTitle(title);
        }
        resetConfiguration();
    }

    private void resetConfiguration()
    {
        listView = (PullToRefreshListView) findViewById(R.id.lv_sys_news_activity);
        // PULL_FROM_END lets the refresh gesture start only from the bottom of the list.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        listView.getRefreshableView().setOnItemLongClickListener(new ItemLongClickListener(this));
        progressDialog = DialogHelper.showProgressDialog(this);
        // The list is created before loadNews and the adapter, so both get an existing, initially
        // empty list.
        messages = new ArrayList<JoinRequestBean>();
        loadNews();
        adapter = new SysNewsAdapter(this, SysNewsActivity.this, messages, R.layout.list_item_wait_valaid);
        listView.setAdapter(adapter);
    }

    /**
     * 加载消息列表
     */
    private void loadNews()
    {
        PaperClassApi.getList(new LoadNewsCallback(this,SysNewsActivity.this,listView));
    }

    /**
     * 加载验证消息列表
     */
    private void loadSysMsg()
    {
        progressDialog.show();
        FriendApi.Sys_Msg(new LoadSysMsgCallback(SysNewsActivity.this,SysNewsActivity.this));
    }

    /**
     * 加载成功后更新列表数据
     */
    void showResults(MsgBeanJson msgJson)
    {
        // The adapter is replaced, not updated, so the list then shows msgJson's results.
        adapter = new MsgResultsAdapter(this, SysNewsActivity.this, msgJson.getResults(),
                R.layout.items_lv_sys_news_activity);
        listView.setAdapter(adapter);
    }

    /**
     * 同意加入班级请求
     */
    final void acceptRequest(final int i, final String text)
    {

        // from_uid is joined with "" to send it as a string; the position i and text also go to
        // AcceptCallback.
        PaperClassApi.accept(text, messages.get(i).getFrom_uid()+"",messages.get(i).getClass_id(),
                messages.get(i).getId(), new AcceptCallback(this,SysNewsActivity.this,text,i));
    }

    @Override
    protected void onInitViews()
    {
        super.onInitViews();
        // RESULT_OK is set only when returnResult is true; otherwise the result stays unchanged.
        if (returnResult)
        {
            setResult(Activity.RESULT_OK);
        }
    }

    boolean returnResult; // 是否返回结果

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // With returnResult set, back first records RESULT_OK through onInitViews and then
        // finishes; any other key, or returnResult false, gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && returnResult)
        {
            onInitViews();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 删除一项验证类消息
     */
    void deleteItem(final int i)
    {
        PaperClassApi.del(messages.get(i).getId(),new DeleteCallback(this, SysNewsActivity.this, i));
    }

    @Subscribe
    public void jpush(PushMessage pushMessage){
        // The literal goes on the left, so a null type is skipped and only "classroom" triggers a
        // reload.
        if("classroom".equals(pushMessage.getType())){
            loadNews();
        }
    }
}
