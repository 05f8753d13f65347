package com.lidroid.xutils.util;

import android.content.Context;

import com.solteto.teacher.api.CommonParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * The app's shared HTTP client (the app's own class, not part of xUtils). Every request carries
 * the common fields of CommonParams (sys, token, mcode, sv, edition):
 * <ul>
 * <li>send: in the form body (in the query string for a GET);</li>
 * <li>sendByGet: in the query string, whatever the method;</li>
 * <li>reloginSend: not added; the re-login request carries its own token and fields.</li>
 * </ul>
 * A field that the caller has already set is not added a second time.
 */
public class MyHttpUtil {

    /**
     * One shared client for the whole app. init and getHttpUtils both create it lazily under the
     * class lock, so whichever runs first creates it and later calls get the same instance. The
     * context is not used.
     */
    private static AppHttpUtils httpUtils;

    public static synchronized void init(Context context) {
        if (httpUtils == null) {
            httpUtils = new AppHttpUtils();
        }
    }

    public static synchronized AppHttpUtils getHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new AppHttpUtils();
        }
        return httpUtils;
    }

    public static class AppHttpUtils extends HttpUtils {

        @Override
        public <T> void send(HttpMethod method, String url, RequestParams params,
                             RequestCallBack<T> callBack) {
            // A missing params object is replaced so the common fields always have somewhere to
            // go.
            if (params == null) {
                params = new RequestParams();
            }
            // A GET carries the common fields in the query string; every other method carries them
            // in the form body.
            addCommonParams(params, method == HttpMethod.GET);
            super.send(method, url, params, callBack);
        }

        public <T> void sendByGet(HttpMethod method, String url, RequestParams params,
                                  RequestCallBack<T> callBack) {
            if (params == null) {
                params = new RequestParams();
            }
            // Always the query string, even for a POST, unlike send.
            addCommonParams(params, true);
            super.send(method, url, params, callBack);
        }

        public <T> void reloginSend(HttpMethod method, String url, RequestParams params,
                                    RequestCallBack<T> callBack) {
            // The params go through untouched and may be null. No common field is added here.
            super.send(method, url, params, callBack);
        }

        /**
         * The common fields are built into a scratch object first, and only names the caller has
         * not set are copied. The caller's value for a field always wins.
         */
        private static void addCommonParams(RequestParams params, boolean inQuery) {
            RequestParams common = new RequestParams();
            if (inQuery) {
                CommonParams.setMustSendRequestParamsByGet(common);
                for (NameValuePair pair : common.getQueryStringParams()) {
                    if (!has(params, pair.getName())) {
                        params.addQueryStringParameter(pair.getName(), pair.getValue());
                    }
                }
            } else {
                CommonParams.setMustSendRequestParams(common);
                for (NameValuePair pair : common.getBodyParams()) {
                    if (!has(params, pair.getName())) {
                        params.addBodyParameter(pair.getName(), pair.getValue());
                    }
                }
            }
        }

        /**
         * A name counts as set if it is in the query string or in the body, so a caller's body
         * field also stops a query copy.
         */
        private static boolean has(RequestParams params, String name) {
            return contains(params.getQueryStringParams(), name)
                    || contains(params.getBodyParams(), name);
        }

        private static boolean contains(List<NameValuePair> pairs, String name) {
            for (NameValuePair pair : pairs) {
                if (name.equals(pair.getName())) {
                    return true;
                }
            }
            return false;
        }
    }
}
