/*
 * Connects HuoDongActivity's WebView to the activity's screen: it copies the page title into the
 * activity title and drives the progress bar from load progress. Location requests from a page are
 * put to the user in a dialog, and requests for a new window are loaded into the existing WebView.
 * The icon, prompt-hide and alert methods only defer to the platform defaults.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HuoDongChromeClient extends WebChromeClient {

    final HuoDongActivity activity;

    HuoDongChromeClient(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {

        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.setTitle(title);
    }

    /**
     * For example 40 shows the bar at 40; 100 hides it and leaves the last progress value set.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        // Each outcome answers the callback exactly once: allow grants, while deny and cancelling
        // the dialog (back key or touch outside) both refuse. The third argument false asks
        // WebView not to retain the decision, so the page's next request prompts again.
        new AlertDialog.Builder(activity)
                .setMessage("是否允许 " + origin + " 获取您的位置？")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        // The requested address loads in the existing WebView.
        WebViewChromeClient.loadInSameView(activity.webView, resultMsg);
        // Returning true tells WebView the new window request was handled here, with resultMsg
        // passed on to loadInSameView.
        return true;
    }
}
