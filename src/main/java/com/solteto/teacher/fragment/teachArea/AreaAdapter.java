/*
 * Binds each teaching area to a list row: the name composed by LoadAreasCallback, plus a badge
 * shown only for areas whose address_type is "1".
 */
package com.solteto.teacher.fragment.teachArea;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.activity.map.bean.Areas;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.school.R;

import java.util.List;

class  AreaAdapter extends BaseListAdapter<Areas> {
    final AddTeachAreaFragment fragment;
	AreaAdapter(AddTeachAreaFragment addTeachAreaFragment, Context context, List<Areas> mList, int layoutId) {
		super(context,mList,layoutId);
        fragment = addTeachAreaFragment;
	}

	@Override
	public void convert(ViewHolder holder, Areas areas,int position) {
		holder.setText(R.id.name_tv, areas.getName());
        // Setting GONE in the other branch resets recycled rows, and a null address_type also
        // takes that branch.
        if("1".equals(areas.getAddress_type())){
            holder.getView(R.id.is_common_tv).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.is_common_tv).setVisibility(View.GONE);
        }
	}

}
