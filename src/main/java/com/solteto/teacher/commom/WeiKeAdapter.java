/*
 * List adapter for MicroLesson rows. Each row shows getWeike_title in R.id.name_tv and getPrice in
 * R.id.price_tv, with the ￥ sign placed before the value as getPrice returns it.
 */
package com.solteto.teacher.commom;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.bean.paperHomeWork.MicroLesson;
import com.solteto.teacher.school.R;

import java.util.List;

final class WeiKeAdapter extends BaseListAdapter<MicroLesson> {
    WeiKeAdapter(Context context, List<MicroLesson> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, MicroLesson item, int position) {
        helper.setText(R.id.name_tv, item.getWeike_title());
        helper.setText(R.id.price_tv, "￥" + item.getPrice());
    }
}
