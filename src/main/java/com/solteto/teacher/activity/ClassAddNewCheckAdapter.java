/*
 * Lists teaching-method parameters as checkbox rows labelled with each ParamInfo's p_name. Each
 * bind attaches a new ClassAddNewPriceCheckListener carrying the row's view holder and position.
 * That listener records the checkbox state and the price field in the screen's maps, keyed by
 * position.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.widget.CheckBox;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.school.R;

import java.util.List;

class ClassAddNewCheckAdapter extends BaseListAdapter<ParamInfo> {
    final ClassAddNewActivity activity;

    ClassAddNewCheckAdapter(ClassAddNewActivity activity, Context context, List<ParamInfo> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder viewHolder, ParamInfo paraminfo, final int position) {
        viewHolder.setText(R.id.cb, paraminfo.getP_name());
        CheckBox checkBox = viewHolder.getView(R.id.cb);
        // 配置CheckBox监听事件
        checkBox.setOnCheckedChangeListener(new ClassAddNewPriceCheckListener(this, viewHolder, position));
    }
}
