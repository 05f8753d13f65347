/*
 * Click handler that closes the collection screen by finishing its activity.
 */
package com.solteto.teacher.zujuan;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	CloseClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
