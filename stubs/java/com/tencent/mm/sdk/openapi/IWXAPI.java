// Stands in for the old WeChat SDK interface com.tencent.mm.sdk.openapi.IWXAPI. A plain stand-in.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** @return whether the request reached WeChat */
    boolean sendReq(BaseReq req);
}
