// Stands in for the old WeChat SDK class com.tencent.mm.sdk.modelbase.BaseReq. A plain stand-in.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
