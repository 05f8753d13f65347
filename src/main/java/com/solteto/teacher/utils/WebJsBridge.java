/*
 * Exposes methods to a WebView page as a JavaScript interface: close the activity with RESULT_OK,
 * show a toast, share, or send a JSON message. Messages are parsed into JsMessage and, like share
 * requests, posted to the UI thread as runnables. Those runnables read this bridge's activity,
 * WebView and share content, and write its static script fields. Each constructor sets only some
 * fields, so which calls work depends on how the bridge was built.
 */
package com.solteto.teacher.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.bean.AdsBean;

/**
 * 类似于Android 与 H5开发的规范
 */
public class WebJsBridge {

    Activity activity;
    WebView webView;

    /**
     * These are static, so every bridge instance shares them and they outlive the activity.
     * JsMessageRunnable sets them on "send", "share" and "shareContent" messages.
     */
    public static String sendScript;
    public static String shareScript;
    public static String shareContentJson;
    AdsBean.ResultsEntity.JumpBannerEntity.ShareContentEntity shareContent;

    /**
     * Share-only bridge: webView stays null, so "getToken" messages need the other constructor.
     * shareContent must be non-null because it is logged immediately.
     */
    public WebJsBridge(AdsBean.ResultsEntity.JumpBannerEntity.ShareContentEntity shareContent, Activity activity) {
        this.shareContent= shareContent;
        LogUtils.e("jsbridge", shareContent.toString());
        this.activity = activity;
    }

    /**
     * js 调用 android直接返回
     */
    @JavascriptInterface
    public void finishWebView(){
        Intent intent=new Intent();
        // Sets RESULT_OK with an empty Intent before finish, so the starting activity receives a
        // success result.
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    /**
     * Messaging bridge: shareContent stays null, so share() needs the first constructor.
     */
    public WebJsBridge(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * @function JS调用的桥接方法
     */
    @JavascriptInterface
    public void jsToJavaBridge(String json) {

        LogUtils.e("jsbridge", "jsToJavaBridge:" + json);
        // fastjson fills JsMessage by property name, leaving absent ones null. Malformed JSON
        // throws here before anything is posted. The work is posted because JavascriptInterface
        // calls arrive off the UI thread.
        JsMessage message = JSON.parseObject(json, JsMessage.class);
        //使用android 去执行用户需求
        activity.runOnUiThread(new JsMessageRunnable(this, message, json));
    }

    @JavascriptInterface
    public void share() {

        //JS 回调在子线程中执行,所以放到主线程中处理
        activity.runOnUiThread(new ShareRunnable(this));
    }


    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * js 传递的消息数据
     */
    public static class JsMessage {

        //行为
        private String action;
        //页面
        private String page;
        //脚本
        private String script;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        private String shareTitle;

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareAbstract() {
            return shareAbstract;
        }

        public void setShareAbstract(String shareAbstract) {
            this.shareAbstract = shareAbstract;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        private String sharePic;
        private String shareAbstract;
        private String shareUrl;

        public void setAction(String action) {

            this.action = action;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setScript(String script) {
            this.script = script;
        }

        public String getAction() {

            return action;
        }

        public String getPage() {
            return page;
        }

        public String getScript() {

            return script;
        }

    }
}
