// Stands in for the old WeChat SDK interface com.tencent.mm.sdk.openapi.IWXAPIEventHandler. A
// plain stand-in.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    /** WeChat's answer to a request that the app sent. */
    void onResp(BaseResp resp);
}
