/*
 * Receives map search tips. When the result code is 0, their names become the suggestion list of
 * the activity's address field. Any other code leaves the existing suggestions as they are.
 */
package com.solteto.teacher.activity.map;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

class InputTipsListener implements Inputtips.InputtipsListener {

	final MapActivity activity;

	InputTipsListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetInputtips(List<Tip> tipList, int rCode) {
		if (rCode == 0) {// 正确返回
			List<String> listString = new ArrayList<String>();
			for (int i = 0; i < tipList.size(); i++) {
				listString.add(tipList.get(i).getName());
			}
			// Each call builds a new adapter from the tip names in list order and replaces the
			// previous one rather than adding to it.
			ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.route_inputs, listString);
			activity.addressInput.setAdapter(aAdapter);
			aAdapter.notifyDataSetChanged();
		}

	}

}
