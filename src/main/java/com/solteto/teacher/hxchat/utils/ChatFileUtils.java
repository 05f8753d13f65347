package com.solteto.teacher.hxchat.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import com.solteto.teacher.hxchat.ChatConstants;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.io.File;
import java.util.List;

/**
 * Where the app keeps its recordings and downloaded papers on external storage, plus small chat
 * helpers (top activity, message digest).
 */
public class ChatFileUtils {

    private static final String APP_DIR = "dianzhijiaoyu";
    private static final String VOICE_DIR = "voice";
    private static final String WEIKE_DIR = "weike";
    private static final String PAPER_DIR = "paper";

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File appDir(String name) {
        // Lives under the external storage root (see isExitsSdcard). The directory is created on
        // first use.
        File dir = new File(new File(Environment.getExternalStorageDirectory(), APP_DIR), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new file for a voice recording, named after the current time.
     */
    public static String getAudioSavePath() {
        // Named by milliseconds, so two calls in the same millisecond return the same path.
        return new File(appDir(VOICE_DIR), System.currentTimeMillis() + ".amr").getAbsolutePath();
    }

    /**
     * A file of a micro-lesson recording (audio, pen notes), named after its start time; the
     * suffix includes the dot, e.g. ".amr".
     */
    public static String getAudioSavePath(long time, String suffix) {
        // Files of one lesson share the start time and differ only by suffix: time 1000 gives
        // "1000.amr" and "1000.zip".
        return new File(appDir(WEIKE_DIR), time + suffix).getAbsolutePath();
    }

    /**
     * The zip packing the micro-lesson files of that start time.
     */
    public static String getAudioZipSavePath(long time) {
        return new File(appDir(WEIKE_DIR), time + ".zip").getAbsolutePath();
    }

    /**
     * Deletes the micro-lesson files once the homework they belong to is submitted.
     */
    public static void deleteWeiKeDir() {
        // Empties the folder but keeps the folder itself.
        deleteContents(appDir(WEIKE_DIR));
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Contents go first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * A new file for a downloaded paper; the papers folder is its parent.
     */
    public static String getPagerSavePath() {
        return new File(appDir(PAPER_DIR), System.currentTimeMillis() + ".docx").getAbsolutePath();
    }

    /**
     * Class name of the activity on top of the current task, "" when none is known.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        // Asks for the top task only. Newer Android versions report only the caller's own tasks
        // here.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    /**
     * The short text a message shows in notifications and lists: the text of a text message,
     * a bracketed kind for the others.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getType() == EMMessage.Type.TXT) {
            String text = ((TextMessageBody) message.getBody()).getMessage();
            // A text message flagged as a call gets a bracketed call prefix before its text.
            if (message.getBooleanAttribute(ChatConstants.isVoiceCall, false)) {
                return "[语音通话]" + text;
            }
            if (message.getBooleanAttribute(ChatConstants.isVideoCall, false)) {
                return "[视频通话]" + text;
            }
            return text;
        }
        if (message.getType() == EMMessage.Type.VOICE) {
            return "[语音]";
        }
        // Types other than text and voice give an empty digest.
        return "";
    }
}
