/*
 * Lists the people the user has invited, shows the bill views year_and_month and money, and wires
 * click listeners for the bill detail view, the invite code view and list items. Views are looked
 * up with findViewById after setContentView instead of being bound. invitationPersons starts empty
 * and is shared with InvitationPersonAdapter, so the list shows whatever is put into it.
 * loadInvitations hands a MyInvitationListCallBack the activity, the list view and the page
 * number; the first page is requested before the refresh listener is attached.
 */
package com.solteto.teacher.myinvitation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyInvitationListActivity extends BaseActivity {

    TextView yearAndMonth;
    View currentMonthBill;
    private TextView detailTv;
    private TextView inputCodeTv;
    TextView money;
    PullToRefreshListView listView;
    private int page = 1;
    public static int PAGE_SIZE = 40;
    List<InvitationPersonBean> invitationPersons;
    BaseListAdapter adapter;
    String searchKeyword = "";
    BillBean bill;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation_list);
        setTitle("我的邀请");
        yearAndMonth = (TextView) findViewById(R.id.year_and_month);
        currentMonthBill = findViewById(R.id.current_month_bill_rl);
        money = (TextView) findViewById(R.id.money);
        detailTv = (TextView) findViewById(R.id.detail_tv);
        detailTv.setOnClickListener(new BillDetailClickListener(this));
        inputCodeTv = (TextView) findViewById(R.id.input_inviation_code_tv);
        inputCodeTv.setOnClickListener(new InviteCodeClickListener(this));
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        invitationPersons = new ArrayList<>();
        adapter = new InvitationPersonAdapter(this, this, invitationPersons, R.layout.list_item_invitation_person);
        listView.setAdapter(adapter);
        // Only a pull at the end of the list triggers MyInvitationRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnItemClickListener(new InvitationPersonItemClickListener(this));
        loadInvitations(1);
        listView.setOnRefreshListener(new MyInvitationRefreshListener(this));
    }

    void loadInvitations(int page) {
        // The parameter page shadows the page field, so the request uses the argument and the
        // field is not read here.
        InvitationApi.getMyInvitationList(page, new MyInvitationListCallBack(this, this, listView, page));
    }

}
