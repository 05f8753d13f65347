/*
 * Keeps a count of preview photos that are still selected, as the check box is toggled. Unchecked
 * positions are stored in selectedMap and checked ones are removed. The OK label shows
 * photos.size() minus selectedMap.size().
 */
package com.solteto.teacher.activity;

import android.widget.CompoundButton;

/**
 * 图片预览选中按钮点击事件
 */
class PhotoPreviewCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	
	private final PhotoPreviewActivity activity;
	
	PhotoPreviewCheckListener(PhotoPreviewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking a photo removes its position from the map of deselected positions.
		if (isChecked) {
			activity.selectedMap.remove(activity.currentPosition);
		}else {
			// !isChecked is always true here, so the map only ever holds true values. For example,
			// 5 photos with 2 unchecked gives 5 - 2 = 3 on the OK label.
			activity.selectedMap.put(activity.currentPosition, !isChecked);
		}
		activity.updateOkText(activity.photos.size() - activity.selectedMap.size());
		
	}

}
