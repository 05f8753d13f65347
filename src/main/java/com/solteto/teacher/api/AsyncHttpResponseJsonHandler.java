/*
 * Turns one raw HTTP answer into a typed result and one of three callbacks. xUtils calls onSuccess
 * with the body text or onFailure with the HTTP error. onSuccess parses the text twice: once into
 * T, whose type resultType reads from the subclass's generic declaration, and once as a plain JSON
 * object to read err_no and err_msg. Error messages from the server and network problems also
 * appear as short toasts when a context was given.
 */
package com.solteto.teacher.api;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.apache.http.Header;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request callback that parses the answer into T, the type its subclass names (for example
 * {@code new AsyncHttpResponseJsonHandler<ApiV2BaseHttpResponse<OrderDetailsBean>>(activity) {...}}),
 * and sorts the outcome: err_no 0 goes to successForResultA, err_no 5001 (a success that carries
 * a notice) to successForResultB, any other err_no, unreadable text or a failed request to
 * failedForResult. Business errors and network errors are also shown as a toast.
 */
public abstract class AsyncHttpResponseJsonHandler<T> extends RequestCallBack<String> {

    public static final int ERR_OK = 0;
    public static final int ERR_OK_WITH_NOTICE = 5001;
    private static final int STATUS_OK = 200;

    /**
     * May be null; showToast then shows nothing, but every callback still runs.
     */
    private final Context context;

    public AsyncHttpResponseJsonHandler(Context context) {
        this.context = context;
    }

    public abstract void successForResultA(int statusCode, Header[] headers, T result);

    public abstract void successForResultB(int statusCode, Header[] headers, T result);

    public abstract void failedForResult(int statusCode, Header[] headers, Throwable throwable,
                                         T errorResult);

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Every callback from this method gets status 200 and an empty header array, not the real
        // response headers.
        String text = responseInfo.result;
        LogUtils.e("applog", "Json: " + text);
        T result;
        int errNo;
        String errMsg;
        try {
            result = JSON.parseObject(text, resultType());
            // The second, untyped parse exists only to read the envelope fields, so routing works
            // whatever T is.
            com.alibaba.fastjson.JSONObject envelope = JSON.parseObject(text);
            // A parse that yields null gets err_no -1, so it ends in failedForResult.
            errNo = envelope == null ? -1 : envelope.getIntValue("err_no");
            errMsg = envelope == null ? null : envelope.getString("err_msg");
        } catch (JSONException e) {
            showToast("数据格式错误");
            failedForResult(STATUS_OK, new Header[0], e, null);
            return;
        }
        if (errNo == ERR_OK) {
            successForResultA(STATUS_OK, new Header[0], result);
        } else if (errNo == ERR_OK_WITH_NOTICE) {
            successForResultB(STATUS_OK, new Header[0], result);
        } else {
            // Server errors are toasted only when err_msg has text; the partly parsed result still
            // goes to failedForResult.
            if (!StringUtils.isEmpty(errMsg)) {
                showToast(errMsg);
            }
            failedForResult(STATUS_OK, new Header[0], null, result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Example: a 503 gives the server-error toast, a 404 the generic network toast, and a null
        // error or code 0 the connection toast; the code is then passed on as the status.
        int code = error == null ? 0 : error.getExceptionCode();
        if (code == 0) {
            showToast("请检查您的网络连接");
        } else if (code >= 500) {
            showToast("服务器错误,请稍后再试");
        } else {
            showToast("请检查网络");
        }
        failedForResult(code, new Header[0], error, null);
    }

    /**
     * T as the subclass gives it, e.g. ApiV2BaseHttpResponse<OrderDetailsBean>.
     */
    private Type resultType() {
        Class<?> type = getClass();
        // Climbs from the concrete class to the direct subclass of this handler, the only class
        // whose generic superclass names T.
        while (type.getSuperclass() != AsyncHttpResponseJsonHandler.class) {
            type = type.getSuperclass();
        }
        Type generic = type.getGenericSuperclass();
        if (generic instanceof ParameterizedType) {
            return ((ParameterizedType) generic).getActualTypeArguments()[0];
        }
        // A raw subclass with no type argument falls back to Object.
        return Object.class;
    }

    private void showToast(String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
