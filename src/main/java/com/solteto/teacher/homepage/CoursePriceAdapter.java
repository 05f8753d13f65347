/*
 * Binds each course price to a row: the grade name joined to the goods name, and either a single
 * price or a price range.
 */
package com.solteto.teacher.homepage;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.GoodsInfo;
import com.solteto.teacher.school.R;

import java.util.List;

class CoursePriceAdapter extends BaseListAdapter<GoodsInfo> {
    final TeacherHomePageCallback parent;
	CoursePriceAdapter(TeacherHomePageCallback teacherHomePageCallback, Context context, List<GoodsInfo> mList, int layoutId) {
		super(context,mList,layoutId);
        parent = teacherHomePageCallback;
	}

	@Override
	public void convert(ViewHolder holder, GoodsInfo classList, int position) {
		 holder.setText(R.id.name_tv, classList.getGrade_name()+classList.getGoods_name());
        // Example: a min of 80 and a max of 120 show "¥80-¥120", while a null max shows just
        // "¥80".
        holder.setText(R.id.price_tv,"¥"+classList.getMin_price()+(classList.getMax_price()==null?"":("-¥"+classList.getMax_price())));
	}
}
