/*
 * Starts the preview screen for the photos picked in the grid. It copies each selected ImageItem's
 * path into a Photo, or shows a toast when nothing is picked.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.model.json.bean.ImageItem;

import java.util.ArrayList;

class PickPhotoGridSendClickListener implements View.OnClickListener{
	private final PickPhotoGridActivity activity;
    PickPhotoGridSendClickListener(PickPhotoGridActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		// With an empty selection no activity is started, only the "choose a picture" toast is
		// shown.
		if (activity.imageAdapter.getSelectMap().size() > 0) {
			Intent intent = new Intent(activity, PhotoPreviewActivity.class);
			// "From" tells PhotoPreviewActivity which screen opened it.
			intent.putExtra("From", "PickPhotoGridActivity");
			ArrayList<Photo> photos = new ArrayList<Photo>();
			// The list follows the key iteration order of the adapter's select map.
			for (int map: activity.imageAdapter.getSelectMap().keySet()) {
				ImageItem item = activity.imageAdapter.getSelectMap().get(map);
				Photo photo = new Photo();
				photo.setPic(item.getImagePath());
				photos.add(photo);
			}
			intent.putExtra("PreviewPictures", photos);
			// Request code 3 routes the preview result back to this activity's onActivityResult.
			activity.startActivityForResult(intent, 3);
		}else {
			Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
		}
	}

}
