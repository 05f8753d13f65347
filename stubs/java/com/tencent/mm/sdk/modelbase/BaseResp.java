// Stands in for the old WeChat SDK class com.tencent.mm.sdk.modelbase.BaseResp. A plain stand-in.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 done; -1 failed; -2 cancelled by the user. */
    public int errCode;
}
