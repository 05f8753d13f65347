/*
 * Two video helpers. One builds a path inside the app's video folder on external storage and
 * creates the folder when needed. The other reads the MediaStore video table into VideoInfo
 * objects and attaches a thumbnail path when the thumbnail table has one.
 */
package com.solteto.teacher.utils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.bean.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频操作相关工具类
 */
public class VideoUtils {
    /**
     * 根据视频文件名获取手机内视频文件的绝对路径
     *
     * @param videoName "testVido.mp4"
     * @return 视频路径
     */
    public static String getVideoSavePath(String videoName) {
        String path = null;
        // A null or empty name returns null before any folder is touched.
        if (TextUtils.isEmpty(videoName)) {
            return null;
        } else {
            // The folder is CommonConfig.sdCardAppDir plus the subfolder spelled voides; changing
            // that spelling moves where new paths point.
            File file = new File(CommonConfig.sdCardAppDir + File.separator
                    + "voides");
            if (!file.exists()) {
                file.mkdirs();
            }
            // For example, testVido.mp4 yields the folder's absolute path followed by
            // /testVido.mp4.
            path = file.getAbsolutePath() + File.separator + videoName;
        }
        return path;
    }

    /**
     * 扫描系统视频数据
     */
    public static List<VideoInfo> getVideoList(Activity activity) {
        List<VideoInfo> videos = new ArrayList<>();
        // projection1 selects the thumbnail file path and the owning video id for the lookup done
        // for each video.
        String projection1[] = {MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID};
        String projection[] = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,};
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here; a
        // null selection returns every video row.
        Cursor cursor = activity.managedQuery(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, // Which
                // columns
                // to
                // return
                null, // Return all rows
                null, null);
        // A null cursor shows a toast and returns the empty list, while an empty table returns the
        // empty list without a toast.
        if (cursor == null) {
            Toast.makeText(activity, "没有找到可播放视频文件", Toast.LENGTH_SHORT).show();
            return videos;
        }
        if (cursor.moveToFirst()) {
            do {
                VideoInfo video = new VideoInfo();
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Video.Media._ID));

                // One thumbnail query runs per video, filtered on VIDEO_ID equal to the row's _ID,
                // so n videos cost n extra queries.
                Cursor cursor2 = activity.managedQuery(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        projection1, MediaStore.Video.Thumbnails.VIDEO_ID + "="
                                + id, null, null);

                // Only the first thumbnail row is used, and a video without one keeps VideoInfo's
                // default thumbPath.
                if (cursor2.moveToFirst()) {
                    String thumb = cursor2
                            .getString(cursor2
                                    .getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                    video.setThumbPath(thumb);
                }
                video.setPath(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                video.setTitle(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                video.setDisplayName(cursor
                        .getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setMimeType(cursor
                        .getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)));
                // SIZE is read as a string, so the byte count reaches VideoInfo as text.
                video.setSize(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                videos.add(video);
            } while (cursor.moveToNext());

        }
        return videos;
    }
}
