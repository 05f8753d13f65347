/*
 * When the request succeeds, joins the map activity's province, city, district and typed address
 * text, then returns that string as the "address" extra with result code 321 and closes the
 * activity.
 */
package com.solteto.teacher.activity.map;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solteto.teacher.activity.OneToOneActiviyt;
import com.solteto.teacher.api.ResponseCallback;

class AddressResultCallback extends ResponseCallback {
	final MapActivity activity;

	AddressResultCallback(MapActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		Log.d("------------->", "" + result.toString());
		Intent intent = new Intent(activity, OneToOneActiviyt.class);
		// The parts are joined with no separator: province "P", city "C", district "D" and text
		// "X" give "PCDX".
		intent.putExtra("address",
				activity.province + activity.city + activity.district + activity.addressInput.getText());
		activity.setResult(321, intent);
		activity.finish();
	}

}
