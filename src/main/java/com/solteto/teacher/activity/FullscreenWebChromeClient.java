package com.solteto.teacher.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import com.solteto.teacher.view.FullscreenVideoHelper;
import com.solteto.teacher.view.VideoEnabledWebView;

class FullscreenWebChromeClient extends FullscreenVideoHelper {

    final NetActivity activity;

    FullscreenWebChromeClient(NetActivity activity, View nonVideoLayout,
            ViewGroup videoLayout, View loadingView,
            VideoEnabledWebView webView) {
        super(nonVideoLayout, videoLayout, loadingView, webView);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        request.grant(request
            .getResources());
    }
}
