/*
 * Completes the anonymous-setting change requested by SetUpAnonymousClickListener, which flips the
 * local value before sending. On success it caches the profile and switches the icon. On failure
 * it flips the value back, so the local state matches the server again.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;

class SetUpAnonymousCallback extends ResponseCallback {

    private final SetUpAnonymousClickListener clickListener;

    SetUpAnonymousCallback(SetUpAnonymousClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String response) {
        // The whole profile, already holding the new value, is cached under "myInfoDetail".
        ACache.get(clickListener.activity).put("myInfoDetail", clickListener.activity.myInfoDetail);
        LogUtils.showToastForever(clickListener.activity, "设置成功");
        LogUtils.e("ykl", "设置匿名状态" + clickListener.activity.myInfoDetail.getAnonymous());
        // "0" shows the close icon and any other value shows the open icon.
        if (clickListener.activity.myInfoDetail.getAnonymous().equals("0")) {
            clickListener.activity.hideNameImageView.setImageResource(R.drawable.close);
        } else {
            clickListener.activity.hideNameImageView.setImageResource(R.drawable.open);
        }
        if (clickListener.activity != null) {
            clickListener.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        if (clickListener.activity != null) {
            clickListener.activity.progressDialog.dismiss();
        }
        // This undoes the flip made before the request. For example, "0" was set to "1" on click,
        // and a failure here sets it back to "0".
        if (clickListener.activity.myInfoDetail.getAnonymous().equals("0")) {
            clickListener.activity.myInfoDetail.setAnonymous("1");
        } else {
            clickListener.activity.myInfoDetail.setAnonymous("0");
        }
    }

}
