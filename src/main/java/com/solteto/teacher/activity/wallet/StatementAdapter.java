/*
 * Fills each statement row from one record: the type and time are shown as given, and the amount
 * is coloured and signed by its first character.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;
import android.widget.TextView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.balance.BalanceRecord;
import com.solteto.teacher.school.R;

import java.util.List;

/**
 * Rows of the wallet statement: what, when and how much. Money out (a leading minus) is shown as
 * is, money in gets a leading plus.
 */
class StatementAdapter extends BaseListAdapter<BalanceRecord> {

    final Context context;

    StatementAdapter(Context context, List<BalanceRecord> records, int layoutId) {
        super(context, records, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, BalanceRecord record, int position) {
        holder.setText(R.id.adapter_statement_type, record.getChange_type());
        holder.setText(R.id.adapter_statement_time, record.getCreate_time());
        TextView priceView = holder.getView(R.id.adapter_statement_price);
        String money = record.getMoney();
        // A null or empty amount shows blank, and the text colour is not set in that case.
        if (money == null || money.isEmpty()) {
            priceView.setText("");
        } else if (money.startsWith("-")) {
            priceView.setTextColor(context.getResources().getColor(R.color.integralColor));
            priceView.setText(money);
        } else {
            priceView.setTextColor(context.getResources().getColor(R.color.theme));
            priceView.setText("+" + money);
        }
    }
}
