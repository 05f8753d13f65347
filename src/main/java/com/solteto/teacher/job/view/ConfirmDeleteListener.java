/*
 * Handles the positive button of the delete dialog. It removes the long-pressed MediaView from the
 * layout's list and from the view tree, stops its audio, and renumbers the markers that remain.
 */
package com.solteto.teacher.job.view;

import android.content.DialogInterface;
import android.view.View;

import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.LogUtils;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

        final MediaLongClickListener longClickListener;
        final View view;

        ConfirmDeleteListener(MediaLongClickListener longClickListener, View view){
            this.longClickListener = longClickListener;
            this.view = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // remove(int) removes by index, so this relies on each view's number matching its
            // position in mediaViews.
            longClickListener.layout.mediaViews.remove(((MediaView) view).getNumber());
            longClickListener.layout.removeView(view);
            AudioPlayer.getInstance().stopByName(((MediaView) view).getMediaPaht());
            // Renumbering keeps that rule: after deleting index 1 of three views, the two that
            // remain get numbers 0 and 1 and badges "1" and "2".
            for (int i = 0; i < longClickListener.layout.mediaViews.size(); i++) {
                longClickListener.layout.mediaViews.get(i).setNumber(i);
                longClickListener.layout.mediaViews.get(i).getTextView().setText((i+1)+"");
            }
            LogUtils.e("dev", "删除一个view"+longClickListener.layout.mediaViews.toString());
        }
    }
