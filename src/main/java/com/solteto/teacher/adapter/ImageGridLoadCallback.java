/*
 * Receives bitmaps that BitmapCache loads for ImageGridAdapter and sets each one only when args[0]
 * equals the tag on the ImageView. bindView sets that tag to the image path, so a cell recycled
 * for another image during the load keeps its new content. Null inputs, tag mismatches and
 * exceptions are only logged.
 */
package com.solteto.teacher.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solteto.teacher.utils.BitmapCache;

class ImageGridLoadCallback implements BitmapCache.ImageLoadCallback {
    final ImageGridAdapter adapter;

    ImageGridLoadCallback(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void imageLoad(ImageView imageView, Bitmap bmp, Object... args) {
        try {
            if (imageView == null || bmp == null) {
                com.nostra13.universalimageloader.utils.L.e("callback, bmp null");
            } else {
                String tag = (String) args[0];
                // A null tag or a mismatch means the view now shows a different item, so the
                // bitmap is dropped.
                if (tag == null || !tag.equals((String) imageView.getTag())) {
                    com.nostra13.universalimageloader.utils.L.e("callback, bmp not match");
                } else {
                    imageView.setImageBitmap(bmp);
                }
            }
        } catch (Exception e) {
            com.nostra13.universalimageloader.utils.L.e(e.getMessage());
        }
    }
}
