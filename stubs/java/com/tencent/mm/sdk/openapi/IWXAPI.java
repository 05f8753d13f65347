// Stands in for the old WeChat SDK interface com.tencent.mm.sdk.openapi.IWXAPI. A plain stand-in.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** @return whether the request reached WeChat */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the Intent that started the app's entry screen and hands it on. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
