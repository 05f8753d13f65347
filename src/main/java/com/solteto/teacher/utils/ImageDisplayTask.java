/*
 * Hands a loaded, possibly null bitmap to its ImageLoadTask's callback, together with that task's
 * view and URL.
 */
package com.solteto.teacher.utils;

import android.graphics.Bitmap;

class ImageDisplayTask implements Runnable {
    final Bitmap bitmap;
    final ImageLoadTask owner;

    ImageDisplayTask(ImageLoadTask owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        owner.callback.imageLoad(owner.imageView, bitmap, owner.imageUrl);
    }
}
