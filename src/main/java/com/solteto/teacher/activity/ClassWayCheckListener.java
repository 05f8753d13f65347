/*
 * Reacts to a teaching-mode checkbox toggle in one list row. It records the row's price box and
 * checked state in the activity's moneyEts and checkedMap, keyed by row position, and enables or
 * clears the price box to match.
 */
package com.solteto.teacher.activity;

import android.text.method.DigitsKeyListener;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.solteto.teacher.adapter.CommonViewHolder;
import com.solteto.teacher.school.R;

class ClassWayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ClassWayListAdapter adapter;
    final CommonViewHolder holder;
    final int position;

    ClassWayCheckListener(ClassWayListAdapter classWayListAdapter, CommonViewHolder commonViewHolder, int i) {
        adapter = classWayListAdapter;
        holder = commonViewHolder;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        EditText editText = (EditText) holder.getView(R.id.money_et);
        // DigitsKeyListener(false, true) allows unsigned digits with a decimal point, so "12.5" is
        // accepted but "-3" is not.
        editText.setKeyListener(new DigitsKeyListener(false, true));
        // The first EditText stored for a position is kept; later toggles on the same position do
        // not replace it.
        if (!adapter.activity.moneyEts.containsKey(position)) {
            adapter.activity.moneyEts.put(position, editText);
        }
        adapter.activity.checkedMap.put(position, z);
        if (z) {
            editText.setEnabled(true);
            editText.setHint("请输入价格\t\t\t\t");
        } else {
            editText.setEnabled(false);
            // Unchecking empties the price, so the activity sees no leftover price for an
            // unselected mode.
            editText.setText("");
        }
    }
}
