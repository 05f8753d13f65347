package com.solteto.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thumbnails of the device's photos for the photo picker: decoded in the background, kept in
 * memory through soft references, handed back on the main thread.
 */
public class BitmapCache {

    /**
     * Receives a loaded bitmap (null when it could not be read); params[0] is the photo's path.
     */
    public static interface ImageLoadCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    // Thumbnails are decoded down to at most this size on each side.
    private static final int MAX_SIDE = 256;

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static BitmapCache instance;

    /**
     * Bound to the main looper, so posted results run on the UI thread whichever thread posts
     * them.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Soft references let the VM drop bitmaps when memory is low. The key then stays with a
     * cleared reference and reads as null. Every access holds the map's own lock.
     */
    private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
    /**
     * At most two decodes run at once; further loads wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    private BitmapCache() {
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public void put(String key, Bitmap bitmap) {
        // Empty keys and null bitmaps are ignored.
        if (!TextUtils.isEmpty(key) && bitmap != null) {
            synchronized (cache) {
                cache.put(key, new SoftReference<Bitmap>(bitmap));
            }
        }
    }

    /**
     * The bitmap already in memory for the thumbnail (or, without one, the photo), or null.
     */
    public Bitmap getCacheBitmap(String thumbPath, String sourcePath) {
        String key = keyOf(thumbPath, sourcePath);
        if (key == null) {
            return null;
        }
        synchronized (cache) {
            SoftReference<Bitmap> ref = cache.get(key);
            return ref == null ? null : ref.get();
        }
    }

    /**
     * Shows the cached bitmap at once, or clears the view and loads it in the background: the
     * thumbnail file first, else the photo scaled down. The callback then gets it on the main
     * thread with sourcePath as params[0].
     */
    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath,
                           ImageLoadCallback callback) {
        String key = keyOf(thumbPath, sourcePath);
        if (key == null) {
            return;
        }
        Bitmap cached = getCacheBitmap(thumbPath, sourcePath);
        if (cached != null) {
            if (callback != null) {
                callback.imageLoad(imageView, cached, sourcePath);
            } else {
                imageView.setImageBitmap(cached);
            }
            return;
        }
        // Cleared so the view shows nothing, rather than an earlier image, while this one loads.
        imageView.setImageBitmap(null);
        boolean fromThumb = !TextUtils.isEmpty(thumbPath);
        executor.execute(new ImageLoadTask(this, fromThumb, thumbPath, sourcePath, key, callback,
                imageView));
    }

    /**
     * Decodes the photo at path, halving it until each side is at most 256 pixels.
     */
    public Bitmap revitionImageSize(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("no path");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is not a readable image leaves the bounds at zero or below.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("cannot read image " + path);
        }
        int sample = 1;
        // Doubling keeps the sample a power of two, which the decoder uses as is. For example,
        // 3000x2000 needs 16, giving about 187x125.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Can still return null if the full decode fails.
        return BitmapFactory.decodeFile(path, options);
    }

    private static String keyOf(String thumbPath, String sourcePath) {
        // The thumbnail path wins, so a photo seen with and without a thumbnail gets two entries.
        if (!TextUtils.isEmpty(thumbPath)) {
            return thumbPath;
        }
        if (!TextUtils.isEmpty(sourcePath)) {
            return sourcePath;
        }
        return null;
    }
}
