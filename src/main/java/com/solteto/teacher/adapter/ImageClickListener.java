/*
 * Click handler for one ImageGridAdapter cell that toggles that image's selection. It keeps the
 * adapter's selectedMap, selectedTotal and the holder's check mark in step, and reports the new
 * count to the adapter's listener. It reads and writes the adapter's package-private fields
 * directly, using the position and holder captured when the cell was bound. Picking is capped at 6
 * images per session and at 60 once MyApplication.loginState is added to the count.
 */
package com.solteto.teacher.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.bean.ImageItem;
import com.solteto.teacher.school.R;

class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;
    final ImageGridAdapter.ImageViewHolder holder;

    ImageClickListener(ImageGridAdapter adapter, int position, ImageGridAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ImageItem item = adapter.images.get(position);
        String path = item.getImagePath();
        Bitmap cacheBmp = adapter.bitmapCache.getCacheBitmap(path, path);

        if (cacheBmp != null && cacheBmp == BitmapFactory.decodeResource(
                adapter.activity.getResources(),
                R.drawable.tt_default_album_grid_image)) {
            Toast.makeText(adapter.activity,
                    adapter.activity.getResources().getString(R.string.unavailable_image_file), Toast.LENGTH_LONG).show();

        } else if (adapter.selectedTotal < 6 && (MyApplication.loginState + adapter.selectedTotal) < 60) {

            if ((ImageItem) adapter.selectedMap.get(position) == null) {
                adapter.selectedTotal++;
                adapter.selectedMap.put(position, adapter.images.get(position));
                holder.selectedView.setImageResource(R.drawable.tt_album_img_selected);
                if (adapter.listener != null) {
                    adapter.listener.onListen(adapter.selectedTotal);
                }
            } else {
                holder.selectedView.setImageResource(R.drawable.tt_album_img_select_nor);
                adapter.selectedTotal--;
                if (adapter.listener != null) {
                    adapter.listener.onListen(adapter.selectedTotal);
                }
                adapter.selectedMap.remove(position);
            }

        } else if ((ImageItem) adapter.selectedMap.get(position) != null) {
            holder.selectedView.setImageResource(R.drawable.tt_album_img_select_nor);
            adapter.selectedTotal--;
            if (adapter.listener != null) {
                adapter.listener.onListen(adapter.selectedTotal);
            }
            adapter.selectedMap.remove(position);
        } else if ((MyApplication.loginState + adapter.selectedTotal) >= 60) {
            Toast.makeText(adapter.activity, "相册最多存储60张图片", Toast.LENGTH_SHORT).show();
        } else if (adapter.selectedTotal >= 6) {
            Toast.makeText(adapter.activity, "一次最多选择6张图片", Toast.LENGTH_SHORT).show();
        }
    }
}
