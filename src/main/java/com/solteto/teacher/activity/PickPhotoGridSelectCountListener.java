/*
 * Updates the preview button's label with the current selection count whenever the adapter reports
 * a change, writing the count between parentheses.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.adapter.ImageGridAdapter;

/**
 * 回调接口，当选择个数改变时改变底部按钮的文字
 */
class PickPhotoGridSelectCountListener implements ImageGridAdapter.OnListenListener {


	private final PickPhotoGridActivity activity;
	
	PickPhotoGridSelectCountListener(PickPhotoGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onListen(int count) {
		activity.previewText.setText("预览（" + count + ")");
	}

}
