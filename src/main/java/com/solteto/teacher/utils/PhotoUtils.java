package com.solteto.teacher.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Taking, picking and cropping photos through the system's camera, gallery and crop screens.
 * Results come back to onActivityResult with REQUEST_CAMERA (112), REQUEST_PHOTOS (111) and
 * REQUEST_CUT (110); the photo and crop files go to the app's images folder.
 */
public class PhotoUtils {

    public static final int REQUEST_CUT = 110;
    public static final int REQUEST_PHOTOS = 111;
    public static final int REQUEST_CAMERA = 112;

    private PhotoUtils() {
    }

    /**
     * Opens the camera; returns the Uri of the file the photo will be written to.
     */
    public static Uri openCamera(Activity activity) {
        // The target file is chosen before the camera opens. Keep the returned Uri: with
        // EXTRA_OUTPUT set, the camera writes there and its result Intent usually carries no
        // image.
        Uri uri = newImageUri();
        activity.startActivityForResult(cameraIntent(uri), REQUEST_CAMERA);
        return uri;
    }

    public static Uri openCamera(Fragment fragment) {
        Uri uri = newImageUri();
        fragment.startActivityForResult(cameraIntent(uri), REQUEST_CAMERA);
        return uri;
    }

    /**
     * Opens the gallery to pick one image.
     */
    public static void openPhotos(Activity activity) {
        activity.startActivityForResult(photosIntent(), REQUEST_PHOTOS);
    }

    public static void openPhotos(Fragment fragment) {
        fragment.startActivityForResult(photosIntent(), REQUEST_PHOTOS);
    }

    /**
     * Opens the crop screen with a free crop frame; returns the path the cropped image will be
     * written to.
     */
    public static String cutPictureAtWill(Activity activity, Uri source) {
        // Keep the returned path, because the cropped image is read from it after REQUEST_CUT
        // comes back.
        String path = newImagePath();
        activity.startActivityForResult(cropIntent(source, path, 0, 0), REQUEST_CUT);
        return path;
    }

    public static String cutPictureAtWill(Fragment fragment, Uri source) {
        String path = newImagePath();
        fragment.startActivityForResult(cropIntent(source, path, 0, 0), REQUEST_CUT);
        return path;
    }

    /**
     * Opens the crop screen with a 4:3 frame; returns the path of the cropped image.
     */
    public static String cutPictureRectangle(Fragment fragment, Uri source) {
        String path = newImagePath();
        fragment.startActivityForResult(cropIntent(source, path, 4, 3), REQUEST_CUT);
        return path;
    }

    /**
     * Writes the bitmap as a JPEG in the images folder; returns its path, or null when it could
     * not be written.
     */
    public static String saveBitmap2file(Bitmap bitmap) {
        // A null bitmap returns null and creates no file.
        if (bitmap == null) {
            return null;
        }
        String path = newImagePath();
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // 100 is the highest JPEG quality and gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return path;
        } catch (IOException e) {
            LogUtils.e("PhotoUtils", "cannot save bitmap: " + e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String newImagePath() {
        // The name is the current milliseconds, e.g. 1450000000000.jpg. Two calls within the same
        // millisecond get the same path.
        return ImagePathUtil.getImageSavePath(System.currentTimeMillis() + ".jpg");
    }

    private static Uri newImageUri() {
        return Uri.fromFile(new File(newImagePath()));
    }

    private static Intent cameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return intent;
    }

    private static Intent photosIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    // aspectX and aspectY of 0 leave the frame free.
    private static Intent cropIntent(Uri source, String outputPath, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // A fixed ratio is set only when both sides are above 0, e.g. 4 and 3. Otherwise the user
        // crops freely.
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // return-data false makes the crop screen write to the EXTRA_OUTPUT file instead of
        // putting a bitmap in the result Intent, which keeps large images out of the Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // These flags let the crop screen read the source Uri and write the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
