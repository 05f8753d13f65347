package com.solteto.teacher.utils;

import android.text.TextUtils;

import com.solteto.teacher.commom.CommonConfig;

import java.io.File;

/**
 * Where the app saves its photos.
 */
public class ImagePathUtil {

    /**
     * Absolute path for an image file in the app's images folder, which is made when missing.
     *
     * @param imageName file name, e.g. "1450000000000.jpg"
     * @return the path, or null for an empty name
     */
    public static String getImageSavePath(String imageName) {
        // A null or empty name returns before the folder is touched, so no directory is made for
        // it.
        if (TextUtils.isEmpty(imageName)) {
            return null;
        }
        File dir = new File(CommonConfig.sdCardAppDir + File.separator + "images");
        // The folder, and any missing parents, is made the first time a path is asked for.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator + imageName;
    }
}
