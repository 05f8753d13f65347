package com.solteto.teacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.utils.LogUtils;

class PayWebViewClient extends WebViewClient {

    final NetActivity activity;

    /**
     * Its host decides which links count as same-host; it is also passed on to
     * PayCollectionActivity as the url extra.
     */
    final String payUrl;

    final WebView webView;

    PayWebViewClient(NetActivity activity, String payUrl, WebView webView) {
        this.activity = activity;
        this.payUrl = payUrl;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("---------asd----------", url);
        if (url.contains("tmast://")) {
            LogUtils
                .showToastForever(activity, "不支持应用宝下载，请点击普通下载");
            return false;
        } else {
            if (activity.scanMode) {
                if (url.contains("goPayAPP")) {
                    // Takes the text after the last '?', splits it on '&', and reads the value
                    // after the last '=' of the first two parameters in order, the first as id and
                    // the second as price; for example ...?a=7&b=9.9 gives id "7" and price "9.9".
                    String newUrl =
                            url.substring(url.lastIndexOf("?") + 1);
                    String[] newUrls = newUrl.split("\\&");
                    String patternId =
                            newUrls[0]
                                .substring(newUrls[0].lastIndexOf("=") + 1);

                    String price =
                            newUrls[1]
                                .substring(newUrls[1].lastIndexOf("=") + 1);
                    Intent intent =
                            new Intent(activity,
                                PayCollectionActivity.class);
                    intent.putExtra("id", patternId);
                    intent.putExtra("price", price);
                    intent.putExtra("url", payUrl);
                    activity.startActivity(intent);
                    // The activity finishes after starting the payment screen, so it does not stay
                    // under it in the back stack.
                    activity.finish();
                    return true;
                } else if (url.contains("goLoginAPP")) {
                    // Sends result code 2222 to the launching activity and closes; the goLoginAPP
                    // link itself is never loaded.
                    activity.setResult(2222);
                    activity.finish();
                    return true;
                } else if (!isSameHost(url)) {
                    return false;
                } else {
                    String url2 = url;
                    String token = MyApplication.getToken_2(activity);
                    url2 += ("&" + "token" +
                        "=" + token);
                    activity.url = url2;
                    view.loadUrl(activity.url);
                    // 配置微课
                    if (activity.url.contains("id=")
                            && activity.url.contains("&isdzApp=1")) {
                        // shareId is the text between the last "id=" and the last "&isdzApp=1";
                        // for ...?id=5&isdzApp=1&token=T it is "5", after which resetConfiguration
                        // runs.
                        activity.shareId =
                                activity.url.substring(
                                    activity.url.lastIndexOf("id=") +
                                        3,
                                    activity.url.lastIndexOf("&isdzApp=1"));
                        activity.resetConfiguration();
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Compares hosts ignoring case. A null payUrl, a null url or a payUrl without a host counts as
     * a different host, so such links load normally.
     */
    private boolean isSameHost(String url) {
        if (payUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(payUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs the page's global aaa() function after every finished page load.
        webView.loadUrl("javascript:aaa()");
    }
}
