/*
 * Loads one bitmap from a local file or through BitmapCache.revitionImageSize on the URL, stores
 * it under the cache key, and posts an ImageDisplayTask to the cache's handler so the callback
 * gets the result.
 */
package com.solteto.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {
    final boolean fromFile;
    final String filePath;
    final String imageUrl;
    final String cacheKey;
    final ImageView imageView;
    final BitmapCache.ImageLoadCallback callback;
    final BitmapCache cache;

    ImageLoadTask(BitmapCache cache, boolean fromFile, String filePath, String imageUrl, String cacheKey, BitmapCache.ImageLoadCallback callback, ImageView imageView) {
        this.cache = cache;
        this.fromFile = fromFile;
        this.filePath = filePath;
        this.imageUrl = imageUrl;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        Bitmap bm = null;
        try {
            // A file that fails to decode falls back to the URL path, so fromFile only sets which
            // source is tried first.
            if (this.fromFile) {
                bm = BitmapFactory.decodeFile(this.filePath);
                if (bm == null) {
                    bm = this.cache.revitionImageSize(imageUrl);
                }
            } else {
                bm = this.cache.revitionImageSize(imageUrl);
            }
        } catch (Exception e) {
        }

        // Any exception above is swallowed, leaving bm null; the cache put and the callback then
        // receive that null.
        this.cache.put(this.cacheKey, bm);
        if (this.callback != null) {
            this.cache.handler.post(new ImageDisplayTask(this, bm));
        }
    }
}
