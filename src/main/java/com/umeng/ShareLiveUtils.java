package com.umeng;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The app's share panel for lessons, homework and pages: hands the title, text and link to the
 * apps that can share text (the system share sheet). The picture is not sent with it.
 */
public class ShareLiveUtils {

    /**
     * Title of the chooser the share sheet shows.
     */
    static final String CHOOSER_TITLE = "分享到";

    /**
     * Shares a page; icon is the url of its picture.
     */
    public static void shareView(Activity activity, String url, String content, String icon, String title) {
        // The picture url is not used.
        share(activity, url, content, title);
    }

    /**
     * Shares a page whose picture is one of the app's drawables.
     */
    public static void shareView2(Activity activity, String url, String content, int iconResId, String title) {
        share(activity, url, content, title);
    }

    /**
     * Sends a parent the link to pay for the teacher's lessons.
     */
    public static void shareViewPayToParent(Activity activity, String url, String content, String icon,
            String title) {
        share(activity, url, content, title);
    }

    /**
     * The text is title, content and url on separate lines, each skipped when empty. For example,
     * "T", "" and "u" give "T\nu".
     */
    static void share(Activity activity, String url, String content, String title) {
        StringBuilder text = new StringBuilder();
        appendLine(text, title);
        appendLine(text, content);
        appendLine(text, url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            // Subject only when there is a title.
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            // The chooser is shown even when only one app can share.
            activity.startActivity(Intent.createChooser(intent, CHOOSER_TITLE));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static void appendLine(StringBuilder text, String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }
        // A newline goes only between lines, never first.
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }
}
