/*
 * Ties a teaching method's checkbox to its price field. Each change records the field and the
 * checked state in the screen's maps under the row position. Checking enables the field with a
 * price hint; unchecking disables and empties it.
 */
package com.solteto.teacher.activity;

import android.text.method.DigitsKeyListener;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

class ClassAddNewPriceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ClassAddNewCheckAdapter owner;
    final ViewHolder viewHolder;
    final int position;

    ClassAddNewPriceCheckListener(ClassAddNewCheckAdapter owner, ViewHolder viewHolder, int position) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText temp = viewHolder.getView(R.id.money_et);
        // DigitsKeyListener(false, true) accepts unsigned digits with a decimal point.
        temp.setKeyListener(new DigitsKeyListener(false, true));
        owner.activity.methodPriceEdits.put(position, temp);
        owner.activity.methodChecked.put(position, isChecked);
        if (isChecked) {
            temp.setEnabled(true);
            temp.setHint("请输入价格" + "\t\t\t\t");
        } else {
            temp.setEnabled(false);
            // Emptying the text on uncheck means an unchecked method keeps no leftover price.
            temp.setText("");
            temp.setHint("\t\t\t\t\t\t\t\t\t\t\t");
        }
    }
}
