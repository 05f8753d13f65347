// Stands in for the old WeChat SDK class com.tencent.mm.sdk.modelpay.PayResp. A plain stand-in.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
