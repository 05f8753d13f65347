/*
 * Hands two file transfers to the client from MyHttpUtil.getHttpUtils(): a POST upload of a local
 * file and a POST download of a remote file to a local path, each reporting to the caller's
 * callback.
 */
package com.solteto.teacher.api;

import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

import java.io.File;

public class FileApi {
    public static void uploadFile(String filePath, String ac, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // The File object itself becomes the filename part, and ac and a fixed yhid value are sent
        // after it as text fields.
        params.addBodyParameter("filename", new File(filePath));
        LogUtils.e("applog",filePath);
        params.addBodyParameter("ac", ac);
        params.addBodyParameter("yhid", "316106");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://upload.school-service.example/upload/upload", params, callBack);
    }

    /**
     * 下载微课
     */
    public static void downLoadWeiKe(String weikeUrl, String savePath, RequestCallBack<File> callBack) {
        RequestParams params = new RequestParams();
        MyHttpUtil.getHttpUtils().download(HttpRequest.HttpMethod.POST, weikeUrl, savePath, params, false,callBack);
    }
}
