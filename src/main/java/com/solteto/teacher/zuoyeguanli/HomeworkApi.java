/*
 * Static request builders for the homework endpoints. Each method takes the shared HttpUtils from
 * MyHttpUtil, puts its arguments into a new RequestParams as form body fields under the server's
 * snake_case names, and sends a POST. The reply reaches the caller only through the supplied
 * callback, which xUtils runs asynchronously, so nothing is available when a method returns. No
 * method checks its arguments, except where a field is left out for being null or empty, and
 * pageSize is the one piece of shared mutable state.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

/**
 * 作业相关API
 */
public class HomeworkApi {

    //发布作业
    public static void publishHomeWork(String name, String subjectId, String imgUrls, String publishTime, String classId,
                                       RequestCallBack<String> callBack) {
        // Publishes a plain homework; name, subject, image URLs, due time and class are sent as
        // given, with imgUrls going out as a single field value.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("name", name);
        params.addBodyParameter("subject_id", subjectId);
        params.addBodyParameter("img_url", imgUrls);
        params.addBodyParameter("submit_time", publishTime);
        params.addBodyParameter("class_id", classId);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/setHomework", params, callBack);
    }

    /**
     * Page size for getHomeWorkList; as a public mutable static, any change applies to every later
     * list request.
     */
    public static int pageSize = 30;

    //获取作业列表
    public static void getHomeWorkList(int pageIndex, String classId,
                                       RequestCallBack<String> callBack) {
        // Page and size are sent as decimal strings, e.g. pageIndex 2 with the default pageSize
        // gives page=2 and size=30; flag is always 1 for this request.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", pageIndex + "");
        params.addBodyParameter("size", pageSize + "");
        params.addBodyParameter("class_id", classId);
        params.addBodyParameter("flag", "1");
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/getHomeworkByTeacher", params, callBack);
    }

    //获取作业班级列表
    public static void getJobClassRooms(String homeworkId,
                                        RequestCallBack<String> callBack) {
        // Sends a fixed size of 150 and no page field, unlike getHomeWorkList, which pages through
        // pageSize.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("size", "150");
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/homeworkClassList", params, callBack);
    }

    //获取提交作业学生列表
    public static void getJobStudents(String type, String homeworkId, String classId,
                                      RequestCallBack<String> callBack) {
        // The type filter is optional: null or an empty string leaves the field out entirely
        // rather than sending it empty.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("class_id", classId);
        if (type != null && !type.equals("")) {
            params.addBodyParameter("type", type);
        }
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/handHomeworkDetail", params, callBack);
    }

    //获取作业详情
    public static void getJobDetail(String homeworkId, String studentId, String classId,
                                    RequestCallBack<String> callBack) {
        // Takes the same three identifiers as getHomeworkCorrentDetail; only the endpoint differs
        // between the two.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("student_id", studentId);
        params.addBodyParameter("class_id", classId);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/getStudentHomeworkDetail", params, callBack);
    }

    //获取作业点评详情
    public static void getHomeworkCorrentDetail(String homeworkId, String
            studentId, String classId,
                                                RequestCallBack<String> callBack) {
        // Teacher-side marking detail for one student in one class, using the same parameter set
        // as getJobDetail.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("student_id", studentId);
        params.addBodyParameter("class_id", classId);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/getTeacherMarkDetail", params, callBack);
    }


    //发布答案
    public static void publishAnswer(String homeworkId, String
            type, String imgUrl,
                                     String publishTime, String markSet,
                                     RequestCallBack<String> callBack) {
        // mark_set is logged before sending; publish_time is added only when non-null and
        // non-empty, while type, img_url and mark_set are always added as given.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("type", type);
        params.addBodyParameter("img_url", imgUrl);
        params.addBodyParameter("mark_set", markSet);
        LogUtils.e("hw", "批改的作业数据:" + markSet);
        if (publishTime != null && !publishTime.equals("")) {
            params.addBodyParameter("publish_time", publishTime);
        }
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/publishAnswer", params, callBack);
    }

    //发布作业-作业和答案一体
    public static void publishAnswerNew(String name, String
            submitTime, String classId, String type, String imgUrl,
                                        String answerImgs, String publishTime, String markSet, String isAnswer,
                                        RequestCallBack<String> callBack) {
        // Combined publish: homework images go under img_url, answer images under anwser_url, and
        // isAnswer under is_anwser unchanged; publish_time follows the same skip-when-empty rule
        // as publishAnswer, while submit_time is always sent.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("name", name);
        params.addBodyParameter("submit_time", submitTime);
        params.addBodyParameter("class_id", classId);
        params.addBodyParameter("type", type);
        params.addBodyParameter("img_url", imgUrl);
        params.addBodyParameter("mark_set", markSet);
        params.addBodyParameter("is_anwser", isAnswer);
        params.addBodyParameter("anwser_url", answerImgs);//答案图片路径
        LogUtils.e("hw", "作业时间:" + submitTime);
        if (publishTime != null && !publishTime.equals("")) {
            params.addBodyParameter("publish_time", publishTime);
        }
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/publishHomeworkWithAnwser", params, callBack);
    }

    //获取答案
    public static void getAnswer(String homeworkId, RequestCallBack callBack) {
        // Fetches the answer for one homework; ImageItemClickListener calls this with the id held
        // in the photo fragment and passes the reply to JobDetailsCallback.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/getHomeworkAnwser", params, callBack);
    }

    //获取家长电话列表
    public static void getParentsNum(String homeworkId,
                                     String classId, RequestCallBack callBack) {
        // Both the homework and the class id are sent as body fields, and the raw reply goes to
        // the callback.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("class_id", classId);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/getStudentParentMobile", params, callBack);
    }

    //发送短信给家长
    public static void sendMsgToParents(String homeworkId, String content, String mobile, RequestCallBack callBack) {
        // The message text and the mobile value are forwarded exactly as given; no splitting or
        // formatting happens here.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("content", content);
        params.addBodyParameter("mobile", mobile);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/sendToParentMsg", params, callBack);
    }

    //查询作业答案
    public static void getHomeworkInfoAnwserByTeacher(String homeworkId, RequestCallBack callBack) {
        // Logs the homework id before sending; the id is the only field in the body.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        LogUtils.e("hw", "作业ID：" + homeworkId);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/getHomeworkInfoAnwserByTeacher", params, callBack);
    }

    //修改作业答案
    public static void updateHomeworkAnwser(String homeworkId, String type, String imgUrl, String publishTime, String markSet, RequestCallBack callBack) {
        // Unlike publishAnswer, publish_time is always added here, even when null or empty, and
        // every parameter is logged in one line before sending.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("type", type);
        params.addBodyParameter("img_url", imgUrl);
        params.addBodyParameter("publish_time", publishTime);
        params.addBodyParameter("mark_set", markSet);
        LogUtils.e("hw", "作业ID：" + homeworkId + "type:" + type + "img_url:" + imgUrl + "publish_time:" + publishTime + "mark_set:" + markSet);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/updateHomeworkAnwser", params, callBack);
    }

    //试卷作业
    public static void publishJobPaper(String name, String submitTime, String classId, String paperId, RequestCallBack<String> callBack) {
        // Publishes a paper-based homework with type fixed at 1; the paper id is passed through
        // unchanged alongside name, due time and class.
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("name", name);
        params.addBodyParameter("submit_time", submitTime);
        params.addBodyParameter("class_id", classId);
        params.addBodyParameter("paper_id", paperId);
        params.addBodyParameter("type", "1");
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/setClassHomeworkAboutPaper", params, callBack);
    }

    /**
     * Sends only the student and homework ids; unlike most calls above, it carries no class id.
     */
    public static void checkHomeworkWithBatchByTeacher(String studentId, String homeworkId, RequestCallBack<String> callBack) {
        HttpUtils http = MyHttpUtil.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("student_id", studentId);
        params.addBodyParameter("homework_id", homeworkId);
        http.send(HttpRequest.HttpMethod.POST, "https://api.homework.example/v1/classhomework/classhomework/checkHomeworkWithBatchByTeacher", params, callBack);
    }
}
