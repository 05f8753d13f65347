/*
 * Runs one parsed page message on the UI thread and acts on its action, writing results into the
 * bridge's WebView, its activity and its static script fields. The action checks are separate ifs,
 * but a message has one action, so at most one branch runs.
 */
package com.solteto.teacher.utils;

import android.view.View;

import com.solteto.teacher.activity.HuoDongActivity;
import com.solteto.teacher.application.MyApplication;
import com.umeng.ShareLiveUtils;

/**
 * 在主线程处理 JS 传来的消息
 */
class JsMessageRunnable implements Runnable {

    final WebJsBridge owner;
    final WebJsBridge.JsMessage message;
    final String rawJson;

    JsMessageRunnable(WebJsBridge owner, WebJsBridge.JsMessage message, String rawJson) {
        this.owner = owner;
        this.message = message;
        this.rawJson = rawJson;
    }

    @Override
    public void run() {
        if ("getToken".equals(message.getAction())) {
            //是否需要显示分享按钮
            if (owner.activity instanceof HuoDongActivity) {
                // Only the page value "noactive" shows the share button. Any other value,
                // including empty or null, hides it.
                if (!StringUtils.isEmpty(message.getPage()) && "noactive".equals(message.getPage())) {
                    ((HuoDongActivity) owner.activity).setShareActionVisable(View.VISIBLE);

                } else {
                    ((HuoDongActivity) owner.activity).setShareActionVisable(View.GONE);
                }
            }
            // Calls the page's named function with the token as a single-quoted string. For
            // example, script "onToken" and token "abc" give javascript:onToken('abc'). The bridge
            // must have been built with a WebView.
            owner.webView.loadUrl("javascript:" + message.getScript() + "('" + MyApplication.getInstance().getToken_2(owner.activity) + "')");
            LogUtils.e("jsbridge", "jsToJavaBridge1:" + rawJson);
        }
        if ("send".equals(message.getAction())) {
            owner.sendScript = message.getScript();
        }
        if ("share".equals(message.getAction())) {
            owner.shareScript = message.getScript();
        }
        //设置分享内容的数据
        if ("shareContent".equals(message.getAction())) {
            // Keeps the whole message text, not only its share fields. The share view opens only
            // on HuoDongActivity.
            owner.shareContentJson = rawJson;
            if (owner.activity instanceof HuoDongActivity) {
                ShareLiveUtils.shareView(owner.activity, message.getShareUrl(), message.getShareAbstract(), message.getSharePic(), message.getShareTitle());
            }
        }
    }
}
