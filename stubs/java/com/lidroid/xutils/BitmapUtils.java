/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: no registry serves
 * xUtils 2. Only the members that the app calls.
 *
 * A plain image loader: downloads with HttpURLConnection on a background executor (the URL goes
 * through the same "xutils.host" replacement as HttpUtils), keeps the files in the disk cache
 * folder and the bitmaps in a memory cache, and sets the image on the main thread.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images in views from a memory cache, or else through a LoadTask on a pool of three daemon
 * threads. load reads a local path directly. For any other uri it uses an MD5-named file in the
 * disk cache folder and downloads that file first when it is absent. decode keeps halving the
 * image while half of its width or height still reaches the screen size. For example, a 4000x3000
 * image on a 1080x1920 screen is sampled by 2 and decoded at 2000x1500. DeliverTask puts the
 * bitmap into the memory cache and shows it only if the view still waits for that uri. On any
 * failure the view shows the load-failed image. After each download, the oldest-modified files are
 * deleted until the folder fits in diskCacheSize.
 */
public class BitmapUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3,
            new HttpUtils.DaemonThreadFactory("xutils-bitmap-"));
    private static final int TIMEOUT = 15 * 1000;

    private final Context context;
    private final File diskCacheDir;
    private final long diskCacheSize;
    private final LruCache<String, Bitmap> memoryCache;
    /** The uri each view should show now; a late result for an older uri is dropped. */
    private final Map<View, String> pending = new WeakHashMap<View, String>();
    private boolean memoryCacheEnabled = true;
    private int loadingImage;
    private int loadFailedImage;

    public BitmapUtils(Context context, String diskCachePath, float memoryCacheSizePercent,
                       int diskCacheSize) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.diskCacheDir = diskCachePath != null && diskCachePath.length() > 0
                ? new File(diskCachePath) : new File(this.context.getCacheDir(), "xBitmapCache");
        this.diskCacheSize = diskCacheSize;
        float percent = memoryCacheSizePercent < 0.05f ? 0.05f : (memoryCacheSizePercent > 0.8f ? 0.8f : memoryCacheSizePercent);
        int maxBytes = (int) Math.min(Integer.MAX_VALUE, (long) (Runtime.getRuntime().maxMemory() * percent));
        this.memoryCache = new LruCache<String, Bitmap>(Math.max(1, maxBytes)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        memoryCacheEnabled = enabled;
        if (!enabled) {
            memoryCache.evictAll();
        }
        return this;
    }

    /**
     * Shows the image at uri (http(s) URL or local file path) in container: as the image of an
     * ImageView, as the background of any other view.
     */
    public <T extends View> void display(T container, String uri) {
        if (container == null) {
            return;
        }
        if (uri == null || uri.trim().length() == 0) {
            pending.remove(container);
            setResource(container, loadFailedImage);
            return;
        }
        pending.put(container, uri);
        Bitmap cached = memoryCacheEnabled ? memoryCache.get(uri) : null;
        if (cached != null) {
            setBitmap(container, cached);
            return;
        }
        setResource(container, loadingImage);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        EXECUTOR.execute(new LoadTask(this, container, uri,
                Math.max(metrics.widthPixels, 1), Math.max(metrics.heightPixels, 1)));
    }

    void deliver(View container, String uri, Bitmap bitmap) {
        if (bitmap != null && memoryCacheEnabled) {
            memoryCache.put(uri, bitmap);
        }
        if (!uri.equals(pending.get(container))) {
            return;
        }
        pending.remove(container);
        if (bitmap != null) {
            setBitmap(container, bitmap);
        } else {
            setResource(container, loadFailedImage);
        }
    }

    private void setBitmap(View container, Bitmap bitmap) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    private void setResource(View container, int resId) {
        if (resId == 0) {
            return;
        }
        if (container instanceof ImageView) {
            ((ImageView) container).setImageResource(resId);
        } else {
            Drawable drawable = context.getResources().getDrawable(resId);
            container.setBackground(drawable);
        }
    }

    /** Reads the image from the disk cache or a local file, else downloads it first. */
    Bitmap load(String uri, int maxWidth, int maxHeight) throws IOException {
        File file;
        if (uri.startsWith("/")) {
            file = new File(uri);
        } else if (uri.startsWith("file://")) {
            file = new File(uri.substring(7));
        } else {
            file = new File(diskCacheDir, md5(uri));
            if (!file.isFile()) {
                download(uri, file);
            }
        }
        return decode(file, maxWidth, maxHeight);
    }

    private void download(String uri, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtils.redirect(uri)).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        try {
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    bytes.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            synchronized (this) {
                if (file.isFile()) {
                    return;
                }
                if (!diskCacheDir.exists()) {
                    diskCacheDir.mkdirs();
                }
                File tmp = new File(diskCacheDir, file.getName() + ".tmp");
                FileOutputStream out = new FileOutputStream(tmp);
                try {
                    bytes.writeTo(out);
                } finally {
                    out.close();
                }
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                    throw new IOException("cannot write " + file);
                }
                trimDiskCache();
            }
        } finally {
            conn.disconnect();
        }
    }

    /** Deletes the oldest files while the cache holds more than diskCacheSize bytes. */
    private void trimDiskCache() {
        File[] files = diskCacheDir.listFiles();
        if (files == null || diskCacheSize <= 0) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= diskCacheSize) {
            return;
        }
        Arrays.sort(files, new OldestFirst());
        for (File f : files) {
            if (total <= diskCacheSize) {
                break;
            }
            long length = f.length();
            if (f.isFile() && f.delete()) {
                total -= length;
            }
        }
    }

    private static Bitmap decode(File file, int maxWidth, int maxHeight) throws IOException {
        if (!file.isFile()) {
            throw new IOException("no file " + file);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeFile(file, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return decodeFile(file, options);
    }

    private static Bitmap decodeFile(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        } catch (IOException e) {
            return String.valueOf(text.hashCode());
        }
    }

    private static class OldestFirst implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            long diff = a.lastModified() - b.lastModified();
            return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
        }
    }

    /** Loads one image off the main thread and hands it back on the main thread. */
    private static class LoadTask implements Runnable {
        private final BitmapUtils owner;
        private final View container;
        private final String uri;
        private final int maxWidth;
        private final int maxHeight;

        LoadTask(BitmapUtils owner, View container, String uri, int maxWidth, int maxHeight) {
            this.owner = owner;
            this.container = container;
            this.uri = uri;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        public void run() {
            Bitmap bitmap = null;
            try {
                bitmap = owner.load(uri, maxWidth, maxHeight);
            } catch (IOException e) {
                bitmap = null;
            } catch (RuntimeException e) {
                bitmap = null;
            }
            new Handler(Looper.getMainLooper()).post(new DeliverTask(owner, container, uri, bitmap));
        }
    }

    private static class DeliverTask implements Runnable {
        private final BitmapUtils owner;
        private final View container;
        private final String uri;
        private final Bitmap bitmap;

        DeliverTask(BitmapUtils owner, View container, String uri, Bitmap bitmap) {
            this.owner = owner;
            this.container = container;
            this.uri = uri;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            owner.deliver(container, uri, bitmap);
        }
    }
}
