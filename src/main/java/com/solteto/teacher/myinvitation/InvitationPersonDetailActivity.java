/*
 * Shows one invited person's details and a pageable list of their recharge records. The person
 * comes from the intent, and recharges starts as an empty list handed to RechargeRecordAdapter.
 * loadRecharges sends each page request with a RechargeListCallBack that holds this activity, so
 * the response can reach recharges, adapter and lv through their package-private fields.
 */
package com.solteto.teacher.myinvitation;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InvitationPersonDetailActivity extends BaseActivity {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.register_time)
    TextView registerTime;
    @Bind(R.id.lv)
    PullToRefreshListView lv;

    private InvitationPersonBean person;
    List<RechargeRecordBean> recharges;
    BaseListAdapter adapter;
    @Bind(R.id.tel)
    TextView tel;
    @Bind(R.id.school)
    TextView school;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_person_detail);
        ButterKnife.bind(this);
        setTitle("邀请人详情");
        // person must be set before loadRecharges runs, because that method reads its user id.
        person = (InvitationPersonBean) getIntent().getSerializableExtra("InvitationPersonBean");
        name.setText("姓名:"+person.getUser_name());
        registerTime.setText("注册时间:"+person.getRegist_time());
        tel.setText("手机号码:"+person.getMobile());
        // getUnit_t never returns null, so when no school is stored the label shows its prefix
        // with nothing after it.
        school.setText("所在学校:"+person.getUnit_t());

        recharges = new ArrayList<>();
        adapter = new RechargeRecordAdapter(this, this, recharges, R.layout.list_item_invitation_recharge);
        lv.setAdapter(adapter);
        // Only a pull at the end of the list triggers the refresh listener set below.
        lv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        loadRecharges(1);
        lv.setOnRefreshListener(new PullUpRefreshListener(this));
    }

    void loadRecharges(int page) {
        InvitationApi.getInvitationRechargeList(person.getUser_id(), page, new RechargeListCallBack(this));
    }

}
