/*
 * Shows one month's invitation bill and lets the user pick another month. onCreate fills the views
 * from the BillBean passed in the intent. A date picked through AccountDateClickListener and
 * DateChooseCallback reaches loadBill, and its BillRequestCallback rewrites the same
 * package-private fields when the response arrives.
 */
package com.solteto.teacher.myinvitation;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

public class AccountDetailActivity extends BaseActivity {
    @Bind(R.id.search_tv)
    TextView searchTv;
    @Bind(R.id.year_and_month)
    TextView yearAndMonth;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.state_iv)
    ImageView stateIv;
    @Bind(R.id.state_tv)
    TextView stateTv;

    BillBean bill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        // Must follow setContentView, since binding looks the views up in the layout just set, and
        // must come before any use of the fields below.
        ButterKnife.bind(this);
        bill = (BillBean) getIntent().getSerializableExtra("BillBean");
        yearAndMonth.setText(bill.getBilling_date());
        money.setText(bill.getIncome() + "元");
        setTitle("详情");
        // Only the settled value 2 changes the state views here; any other value leaves them as
        // the layout defines them.
        if (bill.getIs_settle() == 2) {
            stateTv.setText("已结");
            stateIv.setBackgroundResource(R.drawable.circle_note_green);
        }
        searchTv.setOnClickListener(new AccountDateClickListener(this));
    }

    final void loadBill(String billingDate) {
        InvitationApi.billByMonth(billingDate, new BillRequestCallback(this));
    }

}
