/*
 * Covers paper and homework requests. Paper lists and details go by GET with query-string fields
 * through sendByGet, while homework and download calls POST body fields through send. A paper
 * download takes two chained steps. First, downPagerWord asks for a download address and hands the
 * answer to PaperDownloadCallback. That callback then starts the paperDownload request and the
 * file download into savePath.
 */
package com.solteto.teacher.api;

import android.content.Context;

import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

import java.io.File;
import java.util.List;

public class PaperApi {
    /**
     * Fetches a fixed first page of 20 papers, the same request as getPages(1, callBack).
     */
    public static void getPages(RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("Page", "1");
        params.addQueryStringParameter("Size", "20");
        MyHttpUtil.getHttpUtils().sendByGet(HttpRequest.HttpMethod.GET, "https://api.school-service.example/v1/paper/paper/getPaperFileList", params, callBack);
    }

    /**
     * The Page and Size keys are capitalised. page is sent as its decimal string, so 3 becomes
     * "3", with 20 papers per page.
     */
    public static void getPages(int page, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("Page", String.valueOf(page));
        params.addQueryStringParameter("Size", "20");
        MyHttpUtil.getHttpUtils().sendByGet(HttpRequest.HttpMethod.GET, "https://api.school-service.example/v1/paper/paper/getPaperFileList", params, callBack);
    }

    /**
     * Reuses the list endpoint with an added search_name filter. It always asks for page 1 of 20,
     * so later search pages cannot be requested through this method.
     */
    public static void search_papers(String search_name,RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("search_name", search_name);
        params.addQueryStringParameter("Page", "1");
        params.addQueryStringParameter("Size", "20");
        MyHttpUtil.getHttpUtils().sendByGet(HttpRequest.HttpMethod.GET, "https://api.school-service.example/v1/paper/paper/getPaperFileList", params, callBack);
    }

    /**
     * 获得订正后的作业的数据
     * @param homework_id
     * @param student_id
     * @param callBack
     */
    public static void corrected_homework_preview(String homework_id, String student_id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homework_id);
        params.addBodyParameter("student_id", student_id);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/homework/homework_preview/preview", params, callBack);
    }


    /**
     * id is already a String, so String.valueOf leaves it unchanged, except that null becomes the
     * text "null".
     */
    public static void getPagerDetail(String id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("id", String.valueOf(id));
        MyHttpUtil.getHttpUtils().sendByGet(HttpRequest.HttpMethod.GET, "https://api.school-service.example/v1/paper/paper/getPapersDetail", params, callBack);
    }

    /**
     * 根据ids来获取相关题库题目
     */
    public static void getQusestionsByIds(List<String> qly_ids, RequestCallBack<String> callBack) {
        // A null or empty list returns before any request is made, so callBack is never invoked in
        // that case.
        if(qly_ids == null || qly_ids.size() == 0) return;
        RequestParams params = new RequestParams();
        StringBuilder sb = new StringBuilder(10);
        for (String qly_id : qly_ids) {
            // Each id is prefixed with a comma, and the leading comma is dropped when sending:
            // ["12","34"] builds ",12,34" and sends "12,34".
            sb.append(","+ qly_id);
        }
        sb.substring(1);
        LogUtils.e("applog", "题库数据:" + sb.toString());
        params.addBodyParameter("str", sb.toString().substring(1));
        MyHttpUtil.getHttpUtils().sendByGet(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/question/question/getQuestionLists", params, callBack);
    }

    /**
     * 获取作业详情内容
     */
    public static void getHomeworkDetail(String homework_id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homework_id);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/homework/homework_detail", params, callBack);
    }

    public static void downPagerWord(Context context, String paper_id, String savePath, RequestCallBack<File> callBack) {
        // The download address is fetched first. PaperDownloadCallback keeps paper_id, savePath,
        // the file callback and context for the second step.
        getDownLoadUrlByPapetId(paper_id, new PaperDownloadCallback(paper_id, savePath, callBack,context));
    }

    /**
     * 通过试卷的id来获得对应的下载地址
     */
    public static void getDownLoadUrlByPapetId(String paper_id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("paper_id", paper_id);
        // This endpoint differs from the rest of the class, and its JSON answer is read by
        // PaperDownloadCallback for a downurl or sys key.
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,"http://api.school-service.example:81/examples/Core/paper/teacher.php",params,callBack);
    }

    /**
     * 请求试卷下载
     */
    static void paperDownload(String paper_id, RequestCallBack<String> callBack) {
        // PaperDownloadCallback starts this request once the address request succeeds; word_type,
        // word_size and paper_type are fixed values.
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", paper_id);
        params.addBodyParameter("word_type", "2");
        params.addBodyParameter("word_size", "1");
        params.addBodyParameter("paper_type", "1");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/paper/paper/paperDownload", params, callBack);
    }

    /**
     * 提醒学生交作业
     */
    public static void remind_hand_in_homework(String homework_answerid, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_answerid", homework_answerid);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school-service.example/v1/homework/homework_preview/remind", params, callBack);
    }
}
