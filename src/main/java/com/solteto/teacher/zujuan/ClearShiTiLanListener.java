/*
 * Empties the question basket on click, both on the web page through the bridge and in the on-disk
 * cache, then confirms with a toast.
 */
package com.solteto.teacher.zujuan;

import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.utils.ACache;

class ClearShiTiLanListener implements View.OnClickListener {
	final ZuJuanActivity activity;

	ClearShiTiLanListener(final ZuJuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.jsBridge.clear_shi_ti_lan();
		// Removing the cached JSON means the next ShiTiLanBridge constructed starts with an empty
		// list instead of reloading the old one.
		ACache.get(activity).remove(ZuJuanConstants.SHITI_LAN_KEY);
		Toast.makeText(activity, "清空成功", Toast.LENGTH_SHORT).show();
	}
}
