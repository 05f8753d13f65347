/*
 * Chrome client for the NetActivity web view that keeps FullscreenVideoHelper's fullscreen video
 * handling and adds a prompt for pages that ask for camera or microphone access. Progress updates
 * are ignored. A permission request opens a dialog that names the requesting origin. Its allow
 * button grants every resource the page asked for, and its deny button refuses the whole request.
 */
package com.solteto.teacher.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import com.solteto.teacher.view.FullscreenVideoHelper;
import com.solteto.teacher.view.VideoEnabledWebView;

class FullscreenWebChromeClient extends FullscreenVideoHelper {

    final NetActivity activity;

    /**
     * The four views go straight to FullscreenVideoHelper; the activity is kept only as the dialog
     * context.
     */
    FullscreenWebChromeClient(NetActivity activity, View nonVideoLayout,
            ViewGroup videoLayout, View loadingView,
            VideoEnabledWebView webView) {
        super(nonVideoLayout, videoLayout, loadingView, webView);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }

    /**
     * PermissionRequest exists from LOLLIPOP (API 21), hence the TargetApi annotation;
     * setCancelable(false) means the dialog cannot be dismissed without choosing allow or deny.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        new AlertDialog.Builder(activity)
            .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
            .setCancelable(false)
            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    request.grant(request
                        .getResources());
                }
            })
            .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    request.deny();
                }
            })
            .show();
    }
}
