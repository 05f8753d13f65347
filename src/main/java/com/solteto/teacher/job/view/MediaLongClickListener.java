/*
 * Long-click handler on a finished marker. It asks for confirmation and hands the pressed view to
 * ConfirmDeleteListener for removal.
 */
package com.solteto.teacher.job.view;

import android.app.AlertDialog;
import android.view.View;

    class MediaLongClickListener implements View.OnLongClickListener {

        final MediaFrameLayout layout;

        MediaLongClickListener(MediaFrameLayout layout){
            this.layout = layout;
        }

        @Override
        public boolean onLongClick(final View v) {
            new AlertDialog.Builder(layout.getContext())
                    .setMessage("确定删除吗?")
                    .setPositiveButton("确定",new ConfirmDeleteListener(this, v))
                    .setNegativeButton("取消",new CancelDeleteListener(this)).show();
             // Returning true consumes the long press, so the ordinary click handler does not also
             // fire.
             return true;
        }

    }
