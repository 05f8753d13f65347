/*
 * Sends one POST carrying the file at filePath under the body field "filename" and the ac string
 * as a second body field. The request goes through the shared HttpUtils from MyHttpUtil, and the
 * response goes to callBack.
 */
package com.solteto.teacher.model.json;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

import java.io.File;

public class FileUploadHelper {
    public static void uploadFile(String filePath,String ac,RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("filename", new File(filePath));
        params.addBodyParameter("ac", ac);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "http://192.168.1.14:8090/upload", params, callBack);
    }
}
