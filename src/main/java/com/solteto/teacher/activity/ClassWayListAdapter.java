/*
 * Binds each ParamInfo row to a checkbox labelled with its p_name and a price box. A row starts
 * checked when some ClassWayBean in classWays has a class_way_id equal to the row's p_code; its
 * stored class_price fills the box. Checked rows register their EditText in activity.moneyEts and
 * true in activity.checkedMap under the row position, the same maps ClassWayCheckListener updates
 * on later toggles. Each bind ends by attaching a fresh ClassWayCheckListener for the current
 * position.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solteto.teacher.adapter.CommonAdapter;
import com.solteto.teacher.adapter.CommonViewHolder;
import com.solteto.teacher.model.json.bean.ClassWayBean;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.school.R;

import java.util.List;

class ClassWayListAdapter extends CommonAdapter<ParamInfo> {
    final ClassUpdateActivity activity;
    final List classWays;

    ClassWayListAdapter(ClassUpdateActivity classUpdateActivity, Context context, List data, int i, List list) {
        super(context, data, i);
        activity = classUpdateActivity;
        classWays = list;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, ParamInfo paramInfo, int i) {
        // The old listener is removed before any setChecked below, so a recycled view's listener
        // cannot fire and write state for its previous position.
        commonViewHolder.setText(R.id.cb, paramInfo.getP_name());
        ((CheckBox) commonViewHolder.getView(R.id.cb)).setOnCheckedChangeListener(null);
        for (int i2 = 0; i2 < this.classWays.size(); i2++) {
            ClassWayBean classWayBean = (ClassWayBean) this.classWays.get(i2);
            if (classWayBean.getClass_way_id().equals(paramInfo.getP_code())) {
                EditText editText = (EditText) commonViewHolder.getView(R.id.money_et);
                editText.setKeyListener(new DigitsKeyListener(false, true));
                this.activity.moneyEts.put(i, editText);
                this.activity.checkedMap.put(i, true);
                editText.setEnabled(true);
                // Only an empty box is filled from the bean, so a price the user already typed
                // survives a rebind.
                if ("".equals(editText.getText().toString())) {
                    editText.setText(classWayBean.getClass_price());
                }
                ((CheckBox) commonViewHolder.getView(R.id.cb)).setChecked(true);
                ((CheckBox) commonViewHolder.getView(R.id.cb)).setOnCheckedChangeListener(new ClassWayCheckListener(this, commonViewHolder, i));
                // Stops at the first matching ClassWayBean; later matches for the same code are
                // ignored.
                return;
            }
        }
        ((CheckBox) commonViewHolder.getView(R.id.cb)).setChecked(false);
        // Unmatched rows are shown unchecked, disabled and empty; their entries in moneyEts and
        // checkedMap are not removed here.
        EditText editText = (EditText) commonViewHolder.getView(R.id.money_et);
        editText.setEnabled(false);
        editText.setText("");
        ((CheckBox) commonViewHolder.getView(R.id.cb)).setOnCheckedChangeListener(new ClassWayCheckListener(this, commonViewHolder, i));
    }
}
