// Stands in for the old WeChat SDK class com.tencent.mm.sdk.openapi.WXAPIFactory. A plain
// stand-in: there is no WeChat here. A payment request is answered as WeChat answers after its pay
// screen: it starts the app's <package>.wxapi.WXPayEntryActivity with the answer, which
// handleIntent reads. The answer is unpaid (-2, cancelled; -1 for a request without a prepay id);
// only a test's own call to payNextRequest makes the next answer paid (0).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static boolean payNext;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWeChatApi(context, appId);
    }

    /** For tests: the next payment request is answered paid. */
    public static void payNextRequest() {
        payNext = true;
    }

    private static class StandInWeChatApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInWeChatApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only payment requests are answered here; the WeChat SDK also sends other requests,
            // such as share and login, which here return false.
            if (!(req instanceof PayReq)) {
                return false;
            }
            int errCode = ((PayReq) req).prepayId == null ? -1 : payNext ? 0 : -2;
            payNext = false;
            String pkg = context.getPackageName();
            Intent answer = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            answer.putExtra(EXTRA_ERR_CODE, errCode);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            handler.onResp(resp);
            return true;
        }
    }
}
