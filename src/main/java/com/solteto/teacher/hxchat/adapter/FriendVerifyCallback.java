/*
 * Response callback for the adapter's agreeInvite friend path. On success it parses the reply into
 * a JsonUserVerifyBean and reads its error number. Failures fall to ResponseCallback's inherited
 * onFailure.
 */
package com.solteto.teacher.hxchat.adapter;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonUserVerifyBean;
import com.solteto.teacher.utils.JsonUtils;

class FriendVerifyCallback extends ResponseCallback {
    final  InviteMessageAdapter adapter;

    FriendVerifyCallback(InviteMessageAdapter adapter,Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String json) {
            JsonUserVerifyBean bean = JsonUtils.getObject(json, JsonUserVerifyBean.class);
        bean.getErr_no();
    }
}
