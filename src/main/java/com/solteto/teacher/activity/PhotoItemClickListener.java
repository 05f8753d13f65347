/*
 * Handles taps on the MyPhotosActivity grid, with behaviour that depends on the adapter mode. In
 * delete mode a tap toggles that position in the adapter's checked map, and the edit button shows
 * how many are checked. Otherwise position 0 opens the photo picker dialog. Any other position
 * opens PhotoPreviewActivity on the photos, without the leading add entry.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.adapter.PhotoGridAdapter;
import com.solteto.teacher.utils.DialogHelper;

import java.io.Serializable;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    
    final MyPhotosActivity activity;
    
    PhotoItemClickListener(MyPhotosActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        
        if (activity.photoAdapter.getMode() == PhotoGridAdapter.MODE_DELETE) {// 编辑状态下
            // The null check comes first because an unchecked position has no entry. Removing the
            // entry instead of storing false keeps the map size equal to the number checked, which
            // the button label uses.
            if (activity.photoAdapter.getCheckedMap().get(position) != null &&
                activity.photoAdapter.getCheckedMap().get(position)) {
                activity.photoAdapter.getCheckedMap().remove(position);
            } else {
                activity.photoAdapter.getCheckedMap().put(position, true);
            }
            activity.editButton.setText("删除(" + activity.photoAdapter.getCheckedMap().size() + ")");
            activity.photoAdapter.notifyDataSetChanged();
        } else {// 正常状态下
                
            if (position == 0) {// 第一个位置，用于添加图片
                activity.pickDialog = DialogHelper.showPhotoDialog(activity, activity);
            } else {// 预览图片
                Intent it = new Intent(activity, PhotoPreviewActivity.class);
                it.putExtra("From", MyPhotosActivity.class.getSimpleName());
                // The preview index is one lower because the list sent skips the add entry at
                // index 0; tapping grid position 3 previews picture 2.
                it.putExtra("PreviewPosition", position - 1);
                // selectedPhotos is reused: it is cleared, then refilled with photos from index 1
                // on, and passed as a Serializable extra.
                activity.selectedPhotos.clear();
                for (int i = 1; i < activity.photos.size(); i++) {
                    activity.selectedPhotos.add(activity.photos.get(i));
                }
                it.putExtra("PreviewPictures", (Serializable)
                    activity.selectedPhotos);
                activity.startActivity(it);
            }
        }
    }
}
