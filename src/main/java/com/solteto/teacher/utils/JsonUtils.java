package com.solteto.teacher.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * JSON parsing with fastjson. Malformed text throws fastjson's JSONException, which callers catch.
 */
public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Parses a JSON object into the given class; null text gives null.
     */
    public static <T> T getObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Parses a JSON array into a list of the given class; null text gives null.
     */
    public static <T> List<T> getObjects(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * Reads a JSON file shipped in the app's assets, as text (UTF-8); null when it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded only after the whole file is read. A UTF-8 character split
            // across two 4096-byte reads therefore stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e("JsonUtils", "cannot read asset " + fileName + ": " + e.getMessage());
            // A read error gives null rather than throwing, so callers must check for null.
            return null;
        } finally {
            // The stream is closed on every path. An error on close is dropped, because the text
            // is already built or null is already chosen.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
