/*
 * Handles the reply to a remind-to-submit request made from a homework row: success shows a
 * reminded toast, sets the item's remind flag to 1 and refreshes the list; failure shows a
 * try-again-later toast.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.LoginCheckCallBack;
import com.lidroid.xutils.exception.HttpException;

class RemindCallback extends LoginCheckCallBack {
    final HomeworkOperateClickListener clickListener;

    RemindCallback(HomeworkOperateClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String s) {
        Toast.makeText(clickListener.adapter.callback.activity, "已提醒", Toast.LENGTH_LONG).show();
        clickListener.homeworkItem.setRemind(1);
        // Rebinds the rows so that the changed item can show its new state.
        clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Toast.makeText(clickListener.adapter.callback.activity, "提醒失败，稍后再试", Toast.LENGTH_LONG).show();
    }
}
