package com.solteto.teacher.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

/**
 * A WebView whose HTML5 videos can go full screen through a {@link FullscreenVideoHelper}: it
 * tells the helper when a full-screen video ends, and whether a video is playing full screen.
 */
public class VideoEnabledWebView extends WebView {

    /** The name the page's script reaches this view by. */
    static final String JS_INTERFACE_NAME = "_VideoEnabledWebView";

    private FullscreenVideoHelper videoHelper;
    private boolean jsInterfaceAdded;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebChromeClient(WebChromeClient client) {
        // The end-of-video script that the helper loads needs JavaScript.
        getSettings().setJavaScriptEnabled(true);
        // Only a FullscreenVideoHelper is remembered; without one, onVideoEnded does nothing.
        if (client instanceof FullscreenVideoHelper) {
            videoHelper = (FullscreenVideoHelper) client;
        }
        super.setWebChromeClient(client);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // The interface is added before the first load, so the page can reach it by
        // JS_INTERFACE_NAME.
        addJavascriptInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        addJavascriptInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        addJavascriptInterface();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        addJavascriptInterface();
        super.loadUrl(url, additionalHttpHeaders);
    }

    private void addJavascriptInterface() {
        // Added only once; the flag keeps later loads from adding it again.
        if (!jsInterfaceAdded) {
            // The name must match the one VIDEO_END_SCRIPT calls.
            addJavascriptInterface(new VideoEndedBridge(this), JS_INTERFACE_NAME);
            jsInterfaceAdded = true;
        }
    }

    /**
     * Called by the page's script when the full-screen video ends: full screen is left.
     */
    void onVideoEnded() {
        if (videoHelper != null) {
            videoHelper.onHideCustomView();
        }
    }

    /**
     * The object the page's script calls; the call comes on a browser thread, so it is posted.
     */
    static class VideoEndedBridge {
        final VideoEnabledWebView webView;

        VideoEndedBridge(VideoEnabledWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void notifyVideoEnd() {
            // JavaScript interface methods run off the UI thread, and view changes must run on it,
            // so the work is posted.
            webView.post(new VideoEndedRunnable(webView));
        }
    }

    static class VideoEndedRunnable implements Runnable {
        final VideoEnabledWebView webView;

        VideoEndedRunnable(VideoEnabledWebView webView) {
            this.webView = webView;
        }

        @Override
        public void run() {
            webView.onVideoEnded();
        }
    }
}
