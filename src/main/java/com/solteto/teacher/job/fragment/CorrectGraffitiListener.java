/*
 * Reacts to the graffiti view's events on the correction page, reading and writing fields that
 * UpdateCorrectFragment owns. onReady sets the pen size. onSaved writes the rendered picture as a
 * JPEG and hands its path to fragment.submitAction.onSucess, and any failure posts an unsuccessful
 * MediaViewsBean on the bus. onSelectedText toggles playback of a tapped item, tracked through
 * fragment.pendingText. onEditText with a null text posts a new MediaView with the
 * CHANGE_RECORD_BTN action.
 */
package com.solteto.teacher.job.fragment;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.hzw.graffiti.GraffitiView;
import cn.hzw.graffiti.v;

import com.solteto.teacher.job.bean.MediaViewsBean;
import com.solteto.teacher.job.view.MediaView;
import com.solteto.teacher.utils.BusHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图层控件监听器
 *
 */
class CorrectGraffitiListener implements v {
    UpdateCorrectFragment fragment;

    CorrectGraffitiListener(UpdateCorrectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * 事件处理发生错误时回调
     *
     * @param code    错误码
     * @param message 错误描述
     */
    public void onError(int code, String message) {
        // A picture that can't be saved fails its page, as a failed upload does.
        MediaViewsBean bean = new MediaViewsBean();
        bean.setIsSuccess(false);
        BusHolder.getBusInstance().post(bean);
    }

    /**
     * 准备完成时回调
     */
    public void onReady() {
        // Sets the stroke size on the fragment's graffitiView, which must already be assigned when
        // the view reports ready.
        fragment.graffitiView.setPaintSize(1.5f);
    }

    /**
     * 保存完成时回调
     *
     * @param bitmap 输出的bitmap
     */
    public void onSaved(Bitmap bitmap, Bitmap extraBitmap) {
        // Only the main bitmap is written; the extra bitmap is recycled at once to free its pixel
        // memory, so it must not be used after this call.
        if (extraBitmap != null) {
            extraBitmap.recycle();
        }

        // 保存到 DCIM/Graffiti 目录
        File dir;
        File file;
        if (TextUtils.isEmpty(null)) {
            File dcimDir = new File(Environment.getExternalStorageDirectory(), "DCIM");
            dir = new File(dcimDir, "Graffiti");
            file = new File(dir, System.currentTimeMillis() + ".jpg");
        } else {
            file = new File((String) null);
            dir = file.getParentFile();
        }

        // mkdirs creates the missing folders, but its result is ignored, so a directory that
        // cannot be made surfaces as the FileOutputStream exception below.
        dir.mkdirs();
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            // The bitmap goes through fitToCanvas and is compressed at JPEG quality 95 of 100; the
            // path is passed on only if compress returns without throwing, and the stream is
            // closed afterwards in finally.
            fragment.fitToCanvas(bitmap).compress(Bitmap.CompressFormat.JPEG, 95, stream);
            fragment.submitAction.onSucess(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown from onSucess, goes to onError with code -2,
            // which posts a failure bean; the code and message go no further.
            this.onError(-2, e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    // A failed close is swallowed, so it never reaches onError after success was
                    // already reported.
                    stream.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * 是否选中了item，文本图片被点击时回调
     *
     * @param selected 是否选中
     */
    public void onSelectedText(boolean selected) {
        // When selected is true, getmSelectedText() must return an item, since its media type is
        // read straight away.
        if (selected) {
            if (GraffitiView.b == fragment.graffitiView.getmSelectedText().getMediaType()) {
                // pendingText is compared by reference, so only the very same item object, tapped
                // while playing, counts as a second tap that stops playback.
                if (fragment.graffitiView.isPlaying() && fragment.pendingText == fragment.graffitiView.getmSelectedText()) {
                    fragment.graffitiView.stopPlay();
                    fragment.playSelectedMedia();
                } else {
                    // A different item, or nothing playing: it is stored as pendingText before
                    // playSelectedMedia runs, and then the view's play state starts.
                    fragment.pendingText = fragment.graffitiView.getmSelectedText();
                    fragment.playSelectedMedia();
                    fragment.graffitiView.starPlay();
                }
            } else if (GraffitiView.a == fragment.graffitiView
                    .getmSelectedText().getMediaType()) {
                // Items of type GraffitiView.a call playSelectedMedia without touching the view's
                // play state or pendingText.
                fragment.playSelectedMedia();
            }
        } else {
            // Deselecting stops the view's play state but leaves pendingText as it was.
            fragment.graffitiView.stopPlay();
        }
    }

    /**
     * 编辑文本时回调
     *
     * @param selected 是否被选中
     * @param text     编辑内容
     */
    public void onEditText(boolean selected, String text) {
        // Only a null text creates a MediaView, and a non-null text is ignored; its number is the
        // current text stack size, e.g. 3 when three items exist, and fragment.extraText is its
        // picture id.
        if (text == null) {
            MediaView mediaView = new MediaView(fragment.getActivity(), fragment.graffitiView.getmTextStack().size(), MediaView.MediaType.VOICE_VIEW);
            mediaView.setAction(MediaView.MediaAction.CHANGE_RECORD_BTN);
            mediaView.setPicId(fragment.extraText);
            BusHolder.getBusInstance().post(mediaView);
        }
    }
}
