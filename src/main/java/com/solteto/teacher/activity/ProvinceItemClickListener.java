/*
 * Shows the p_name of the picked userTypeOptions entry in userTypeText and closes the popup; the
 * row position indexes userTypeOptions directly.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

class ProvinceItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	
	private final MyInfomationActivirty activity;
	
	ProvinceItemClickListener(MyInfomationActivirty activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.userTypeText.setText(activity.userTypeOptions.get(position).getP_name());
		activity.optionsPopup.dismiss();
	}

}
