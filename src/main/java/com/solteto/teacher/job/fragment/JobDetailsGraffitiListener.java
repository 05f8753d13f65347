/*
 * Handles graffiti view events for JobDetailsShowFragment, where only onSelectedText acts and the
 * error, ready, save and edit callbacks are empty. Selection follows the same steps as in
 * CorrectGraffitiListener, using this fragment's pendingText, graffitiView and playSelectedMedia.
 */
package com.solteto.teacher.job.fragment;

import android.graphics.Bitmap;

import cn.hzw.graffiti.GraffitiView;
import cn.hzw.graffiti.v;

/**
 * 图层控件监听器
 *
 */
class JobDetailsGraffitiListener implements v {
    JobDetailsShowFragment fragment;

    JobDetailsGraffitiListener(JobDetailsShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * 发生错误时回调
     *
     * @param code    错误码
     * @param message 错误描述
     */
    public void onError(int code, String message) {

    }

    /**
     * 初始化完成时回调
     */
    public void onReady() {

    }

    /**
     * 保存完成时回调
     *
     * @param bitmap 输出的bitmap
     */
    public void onSaved(Bitmap bitmap, Bitmap extraBitmap) {

    }

    /**
     * 是否选中了item，文本图片被点击时回调
     *
     * @param selected 是否选中
     */
    public void onSelectedText(boolean selected) {
        if (selected) {
            if (GraffitiView.b == fragment.graffitiView.getmSelectedText().getMediaType()) {
                // pendingText is compared by reference: tapping the item already playing stops it,
                // and any other item of type GraffitiView.b replaces pendingText and starts play.
                if (fragment.graffitiView.isPlaying() && fragment.pendingText == fragment.graffitiView.getmSelectedText()) {
                    fragment.graffitiView.stopPlay();
                    fragment.playSelectedMedia();
                } else {
                    fragment.pendingText = fragment.graffitiView.getmSelectedText();
                    fragment.playSelectedMedia();
                    fragment.graffitiView.starPlay();
                }
            } else if (GraffitiView.a == fragment.graffitiView
                    .getmSelectedText().getMediaType()) {
                // Items of type GraffitiView.a only call playSelectedMedia and leave the play
                // state alone.
                fragment.playSelectedMedia();
            }
        } else {
            // Deselection stops play but keeps pendingText, so reselecting that item while nothing
            // plays starts it again.
            fragment.graffitiView.stopPlay();
        }
    }

    public void onEditText(boolean selected, String text) {
    }
}
