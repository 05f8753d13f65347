/*
 * Base callback that checks the common err_no envelope before subclasses see the raw JSON.
 * onSuccess(ResponseInfo) parses BaseJson and routes by err_no to onSuccess(String), the
 * no_success hook, a re-login flow or the failure overloads. It may then attach an err_info empty
 * view to the list it was given. Transport failures reach the same code-based overloads.
 */
package com.solteto.teacher.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.activity.UserLoginActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.BaseJson;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 响应回调
 */
public abstract class ResponseCallback extends RequestCallBack<String> {


    /**
     * Package-private for subclasses such as FileServerCallback. It may be null, which several
     * toast paths check.
     */
    Context context;
    /**
     * Each constructor sets at most one of listView and refreshView, and that one receives the
     * err_info empty view.
     */
    private ListView listView;
    private PullToRefreshAdapterViewBase refreshView;

    public ResponseCallback(Context context) {
        this.context = context;
    }

    public ResponseCallback(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    public ResponseCallback(Context context, PullToRefreshAdapterViewBase refreshView) {
        this.context = context;
        this.refreshView = refreshView;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LogUtils.e("applog", "基本Json格式为：" + result);
        BaseJson baseJson = null;
        try {
            baseJson = JsonUtils.getObject(result, BaseJson.class);
        } catch (JSONException e) {
            Toast.makeText(context, "数据格式错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // Codes 0 and 5001 both pass the untouched result to onSuccess(String); 3052 ends quietly
        // through no_success.
        switch (baseJson.getErr_no()) {
            case 0:
                onSuccess(result);
                break;
            case 2100:
                // 需要重新登录，清空token信息
                Toast.makeText(context, "您需要重新登录", Toast.LENGTH_SHORT).show();
                // Code 2100 opens the login screen, then clears the token in both ACache and
                // MyApplication before calling no_success.
                Intent intent = new Intent(context, UserLoginActivity.class);
                context.startActivity(intent);
                ACache.get(context).put("token", "");
                MyApplication.setToken(context, "");
                no_success();
                break;
            case 3052:
                no_success();
                break;
            case 5001:
                onSuccess(result);
                break;
            default:
                // Any other code runs no_success, shows the err_msg toast, then calls both failure
                // overloads. With their default bodies, 1001 adds no further toasts, while 400
                // adds the network toast once from each overload.
                no_success();
                if (context != null) {
                    showBusinessFail(baseJson.getErr_msg());
                }
                /**
                 * 自定义错误处理业务逻辑
                 */
                onFailure(baseJson.getErr_no());
                onFailure(baseJson.getErr_no(),baseJson.getErr_msg());
                break;
        }

        // 有提示信息时，为列表设置空数据提示视图
        if ((context instanceof Activity) && !StringUtils.isEmpty(baseJson.getErr_info())) {
            View inflate = ((Activity) context).getLayoutInflater().inflate(R.layout.empty_data_view, null);
            TextView tv_tips_msg = (TextView)inflate.findViewById(R.id.tv_tips_msg);
            String replace = baseJson.getErr_info().replace("\\n", "\n").replace("\\t", "\t");
            tv_tips_msg.setText(replace);
            tv_tips_msg.setGravity(Gravity.CENTER);
            tv_tips_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Hidden at first; once it is an AdapterView empty view, it is shown whenever the
            // adapter is empty.
            inflate.setVisibility(View.GONE);

            listEmpty(tv_tips_msg.getText().toString());
            // A list that already has an empty view keeps it. setEmptyView does not attach views,
            // so the list's parent gets this one first.
            if (listView != null && listView.getEmptyView() == null) {
                ((ViewGroup) listView.getParent()).addView(inflate);
                listView.setEmptyView(inflate);
            } else if (refreshView != null && refreshView instanceof PullToRefreshListView
                    && ((PullToRefreshListView) refreshView).getRefreshableView().getEmptyView() == null) {
                refreshView.setEmptyView(inflate);
            }
        }
    }

    public void listEmpty(String err_info) {

    }

    /**
     * Receives the raw response only when err_no is 0 or 5001.
     */
    public abstract void onSuccess(String baseResponse);


    public void showBusinessFail(String err_msg) {
        if (context != null) {
            Toast.makeText(context, err_msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hook for each non-success path except a JSON parse error: code 2100, code 3052, other codes
     * and transport failures.
     */
    protected void no_success() {
    }

    public void onFailure(int exceptionCode,String msg) {
        if (context != null) {
            if (exceptionCode == 0) {
                Toast.makeText(context, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            } else if (exceptionCode == 500) {
                Toast.makeText(context, "晨光学苑服务器错误,请稍后再试", Toast.LENGTH_SHORT).show();
            } else if (exceptionCode <= 500) {
                Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // no_success runs even for a null error, but only a non-null error reaches the overloads,
        // so a null error shows no toast.
        no_success();
        if (error != null) {
            onFailure(error.getExceptionCode());
            onFailure(error.getExceptionCode(),msg);
        }
    }

    /**
     * Codes 0 and 500 get their own messages. Other codes up to 500, negatives included, get the
     * network message, and codes above 500 show nothing.
     */
    public void onFailure(int exceptionCode) {
        if (context != null) {
            if (exceptionCode == 0) {
                Toast.makeText(context, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            } else if (exceptionCode == 500) {
                Toast.makeText(context, "晨光学苑服务器错误,请稍后再试", Toast.LENGTH_SHORT).show();
            } else if (exceptionCode <= 500) {
                Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 将unicode字符解析成String
     * @param str
     * @return
     */
    public static String convert(String str){
        // Decodes backslash-u escapes followed by four hex digits. For a, backslash-u0041, b it
        // copies a, parses 0041 to 'A' and copies the tail b, giving aAb.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        char c;
        int pos = 0;
        while ((pos = str.indexOf("\\u", pos)) != -1) {
            sb.append(str.substring(i, pos));
            // This check means all four hex digits are present. A shorter trailing escape is kept
            // as-is, and non-hex digits make Integer.parseInt throw NumberFormatException out of
            // this method.
            if (pos + 5 < str.length()) {
                pos += 2;
                c = (char) Integer.parseInt(str.substring(pos, pos + 4), 16);
                sb.append(c);
                i = pos + 4;
                pos = i;
            } else {
                // 末尾不完整的转义原样保留
                i = pos;
                break;
            }
        }
        sb.append(str.substring(i));
        return sb.toString();
    }


}
