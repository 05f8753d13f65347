/*
 * Each cache folder gets one shared instance, keyed by absolute path, and entries are stored
 * through FileCache.CacheScanTask with a 50 MiB size limit and a count limit of Integer.MAX_VALUE.
 * Strings are encoded as UTF-8 and objects with Java serialization. write then puts a text header
 * line with the expiry deadline in front, and the file name comes from Md5Utils.getMD5(key).
 * Reading strips that header and deletes the file when the header is malformed or the deadline has
 * passed, so expiry happens only when an entry is accessed. removeExpired applies the same check
 * to every stored file.
 */
package com.solteto.teacher.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A key-value cache on disk: texts and Serializable objects, each in its own file, with an
 * optional lifetime. get(context) is the cache in the app's cache folder; getInFilesDir(context) is a
 * second one in the app's files folder, which survives clearing the cache. There is one ACache
 * per folder.
 */
public class ACache {

    /**
     * These are in seconds, the unit of saveTime; for example, put(k, v, 2 * TIME_DAY) keeps the
     * entry for 172800 seconds.
     */
    public static final int TIME_HOUR = 60 * 60;
    public static final int TIME_DAY = TIME_HOUR * 24;

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes; the L suffix makes the multiplication use long
     * arithmetic.
     */
    private static final long MAX_SIZE = 50L * 1024 * 1024;
    private static final int MAX_COUNT = Integer.MAX_VALUE;
    private static final String DIR_NAME = "ACache";
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

    private final FileCache.CacheScanTask store;

    private ACache(File dir) {
        store = new FileCache.CacheScanTask(dir, MAX_SIZE, MAX_COUNT);
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), DIR_NAME));
    }

    public static ACache getInFilesDir(Context context) {
        return get(new File(context.getFilesDir(), DIR_NAME));
    }

    public static ACache get(File dir) {
        // The lock makes concurrent callers asking for the same folder share a single instance,
        // and the absolute path makes relative and absolute File forms of that folder match.
        synchronized (INSTANCES) {
            String path = dir.getAbsolutePath();
            ACache cache = INSTANCES.get(path);
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(path, cache);
            }
            return cache;
        }
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * Stores the text for saveTime seconds (0: no limit).
     */
    public void put(String key, String value, int saveTime) {
        // A null value deletes any stored entry instead of writing one.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            write(key, value.getBytes("UTF-8"), saveTime);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stored text, or null when missing or expired.
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    /**
     * Stores the object, serialized, for saveTime seconds (0: no limit).
     */
    public void put(String key, Serializable value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        // If serialization fails, the method logs and returns before write, so any older entry for
        // the key stays in place.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
        } catch (IOException e) {
            LogUtils.e("ACache", "cannot serialize " + key + ": " + e);
            return;
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    /**
     * The stored object, or null when missing, expired or unreadable.
     */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            LogUtils.e("ACache", "cannot read object " + key + ": " + e);
            return null;
        } catch (ClassNotFoundException e) {
            LogUtils.e("ACache", "cannot read object " + key + ": " + e);
            return null;
        }
    }

    public boolean remove(String key) {
        return store.remove(fileName(key));
    }

    /**
     * Deletes every entry whose lifetime is over.
     */
    public void removeExpired() {
        // Each file is read in full to check its header; files with no header line or a
        // non-numeric deadline count as expired and are deleted.
        for (String name : store.names()) {
            try {
                byte[] data = store.read(name);
                if (data != null && isExpired(data)) {
                    store.remove(name);
                }
            } catch (IOException e) {
                LogUtils.e("ACache", "cannot read " + name + ": " + e);
            }
        }
    }

    // Each file is "<deadline in ms, 0 for none>\n" followed by the value's bytes.
    private void write(String key, byte[] value, int saveTime) {
        // Example: saveTime 3600 at now = 1,000,000 ms gives a deadline of 4,600,000. The 1000L
        // keeps saveTime * 1000 from overflowing int for lifetimes beyond about 24.8 days.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0L;
        byte[] header;
        try {
            header = (deadline + "\n").getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        byte[] data = new byte[header.length + value.length];
        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(value, 0, data, header.length, value.length);
        try {
            // A write failure is only logged; the caller is not told.
            store.write(fileName(key), data);
        } catch (IOException e) {
            LogUtils.e("ACache", "cannot write " + key + ": " + e);
        }
    }

    private byte[] read(String key) {
        byte[] data;
        try {
            data = store.read(fileName(key));
        } catch (IOException e) {
            LogUtils.e("ACache", "cannot read " + key + ": " + e);
            return null;
        }
        if (data == null) {
            return null;
        }
        // No newline within the first 20 bytes means the header is malformed, so the file is
        // deleted.
        int end = headerEnd(data);
        if (end < 0) {
            store.remove(fileName(key));
            return null;
        }
        if (isExpired(data)) {
            store.remove(fileName(key));
            return null;
        }
        // The value is everything after the newline; for example, "0\nabc" has length 5 and end 1,
        // giving 3 value bytes.
        byte[] value = new byte[data.length - end - 1];
        System.arraycopy(data, end + 1, value, 0, value.length);
        return value;
    }

    private static int headerEnd(byte[] data) {
        // The cap of 20 covers the longest header: Long.MAX_VALUE has 19 digits, so its newline
        // sits at index 19.
        for (int i = 0; i < data.length && i < 20; i++) {
            if (data[i] == '\n') {
                return i;
            }
        }
        return -1;
    }

    private static boolean isExpired(byte[] data) {
        int end = headerEnd(data);
        if (end < 0) {
            return true;
        }
        long deadline;
        try {
            deadline = Long.parseLong(new String(data, 0, end, "UTF-8"));
        } catch (NumberFormatException e) {
            return true;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // A deadline of 0 never expires; otherwise the entry expires only once the current time is
        // strictly past the deadline.
        return deadline > 0 && System.currentTimeMillis() > deadline;
    }

    private static String fileName(String key) {
        return Md5Utils.getMD5(key);
    }
}
