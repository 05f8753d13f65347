package com.solteto.teacher.view;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * The chrome client of a {@link VideoEnabledWebView} that plays HTML5 video full screen: when the
 * page asks for full screen, the normal layout is hidden and the video view is shown in the video
 * layout, with the loading view until it plays; it goes back when the video ends or full screen is
 * left. The listener set with setOnToggledFullscreen is told of each change.
 */
public class FullscreenVideoHelper extends WebChromeClient
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Told when full screen starts or ends, e.g. to hide the status bar.
     */
    public interface FullscreenListener {
        void toggledFullscreen(boolean fullscreen);
    }

    /** Tells the web view when the page's full-screen video ends. */
    private static final String VIDEO_END_SCRIPT = "javascript:"
            + "var _ytrp_html5_video_last;"
            + "var _ytrp_html5_video = document.getElementsByTagName('video')[0];"
            + "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {"
            + "_ytrp_html5_video_last = _ytrp_html5_video;"
            + "function _ytrp_html5_video_ended() {" + VideoEnabledWebView.JS_INTERFACE_NAME + ".notifyVideoEnd();}"
            + "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);"
            + "}";

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;
    /**
     * True from an accepted onShowCustomView until onHideCustomView has undone it.
     */
    private boolean isVideoFullscreen;
    private FrameLayout videoViewContainer;
    private CustomViewCallback videoViewCallback;
    private FullscreenListener fullscreenListener;

    /**
     * @param activityNonVideoView the layout shown normally, hidden while a video is full screen
     * @param activityVideoView    an empty layout, full screen, that takes the video
     * @param loadingView          shown while the video loads; may be null
     * @param webView              the web view the client is set on
     */
    public FullscreenVideoHelper(View activityNonVideoView, ViewGroup activityVideoView,
            View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only a FrameLayout is taken. Anything else is refused at once by telling the browser the
        // view is hidden, so the browser does not stay in full screen.
        if (!(view instanceof FrameLayout)) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout frameLayout = (FrameLayout) view;
        // Tells which kind of player the browser handed over.
        View focusedChild = frameLayout.getFocusedChild();
        // Set before the views change, because onHideCustomView does nothing unless this is true.
        isVideoFullscreen = true;
        videoViewContainer = frameLayout;
        videoViewCallback = callback;

        // INVISIBLE, not GONE, keeps the normal layout in its place in layout while the video
        // covers it.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(videoViewContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);

        if (focusedChild instanceof VideoView) {
            // Older browsers hand over a VideoView: its own player events are used.
            VideoView videoView = (VideoView) focusedChild;
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
        } else if (webView != null && webView.getSettings().getJavaScriptEnabled()) {
            // Otherwise the page's script reports the end of the video.
            webView.loadUrl(VIDEO_END_SCRIPT);
        }
        // The listener is told only after the views have been switched.
        if (fullscreenListener != null) {
            fullscreenListener.toggledFullscreen(true);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored; full screen works as in the two-argument form.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // A second call does nothing, e.g. when both the player's completion and the browser end
        // full screen.
        if (!isVideoFullscreen) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoViewContainer);
        activityNonVideoView.setVisibility(View.VISIBLE);
        // The browser is told the view is gone before the state is cleared.
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        // Cleared so the container and callback are not held after full screen ends.
        isVideoFullscreen = false;
        videoViewContainer = null;
        videoViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView != null) {
            // Made visible each time it is handed out; onPrepared hides it again.
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The end of the video leaves full screen.
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Not handled: the player shows its own error.
        return false;
    }
}
