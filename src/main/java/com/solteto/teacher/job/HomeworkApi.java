/*
 * Static wrappers for the homework service. Each method builds xUtils RequestParams from its
 * arguments and sends them as a POST body to one fixed endpoint through the shared MyHttpUtil
 * client. Replies arrive only in the given RequestCallBack, as strings, so callers parse them
 * themselves. The methods return at once and do not wait for the reply. Only getJobList treats
 * some argument values specially.
 */
package com.solteto.teacher.job;

import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class HomeworkApi {


    /**
     * Fetches one page of the teacher's job list, always asking for ten items per page.
     */
    public static void getJobList(String gradeId, String subject_id, int page, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        // The text "-1" means no grade filter and leaves grade_id out; gradeId itself must not be
        // null.
        if (!gradeId.equals("-1")) {
            params.addBodyParameter("grade_id", gradeId);
        }
        // A null subject_id leaves the field out, so the server gets no subject filter.
        if (subject_id != null) {
            params.addBodyParameter("subject_id", subject_id);
        }
        // The page goes as decimal text, so page 3 is sent as "3".
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/getHomeworkByTeacher", params, requestCallBack);
    }

    /**
     * Sends the teacher's marks for a homework; mark_set is passed on as one string whose format
     * the caller sets.
     */
    public static void submitHomeWork(String homeworkId, String markSet, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("mark_set", markSet);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/insertHomeworkMark", params, requestCallBack);
    }

    /**
     * Same fields as submitHomeWork, posted to the re-correct endpoint instead.
     */
    public static void reSubmitHomeWork(String homeworkId, String markSet, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("mark_set", markSet);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/reCorrectHomework", params, requestCallBack);
    }

    /**
     * Adds student_id so the mark set is stored for one student of a class homework.
     */
    public static void insertClassHomeworkMark(String homeworkId, String studentId, String markSet, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("student_id", studentId);
        params.addBodyParameter("mark_set", markSet);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/classhomework/classhomework/correctStudentHomeworkAboutBatch", params, requestCallBack);
    }

    /**
     * Posts only the homework id to the endpoint that receives the order for the teacher.
     */
    public static void getHomeWorkOrder(String homeworkId, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/reciveOrderByTeacher", params, requestCallBack);
    }

    /**
     * Posts only the homework id to the give-up-order endpoint.
     */
    public static void giveUpHomeWorkOrder(String homeworkId, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/giveUpOrder", params, requestCallBack);
    }

    /**
     * Sends the rejection reason along with the id, and logs the id under the jobdebug tag before
     * sending.
     */
    public static void rejectpHomeWorkOrder(String homeworkId, String rejectReason, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("reject_reason", rejectReason);
        LogUtils.e("jobdebug", "作业ID:" + homeworkId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/rejectHomework", params, requestCallBack);
    }

    /**
     * Posts with no body fields.
     */
    public static void getRejectContentList(RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/getRejectContentList", params, requestCallBack);
    }

    /**
     * Posts only the homework id to the endpoint that delays its effective time.
     */
    public static void delayUpHomeWorkOrder(String homeworkId, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/delayEffectiveTime", params, requestCallBack);
    }

    /**
     * Requests a history page; orders_time is the cursor taken from the last loaded item and is
     * empty on a first load, as HomeworkRefreshListener passes it.
     */
    public static void correctHomeworkHistory(int page, String orderTime, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("orders_time", orderTime);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/teacherCorrectionHomeworkList", params, requestCallBack);
    }

    /**
     * The field here is named id, not homework_id as in the other calls.
     */
    public static void getDetail(String homeworkId, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", homeworkId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/studentHomeworkDetail", params, requestCallBack);
    }

    /**
     * Posts with no body fields and returns the teacher's comment list.
     */
    public static void getCommentList(RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/teacherCommentList", params, requestCallBack);
    }

    /**
     * All three values are sent as given; the comment id and the custom text are not made optional
     * here.
     */
    public static void submitTeacherComment(String homeworkId, String commentId, String customLearnComment, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        params.addBodyParameter("comment_id", commentId);
        params.addBodyParameter("custom_learn_comment", customLearnComment);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/teacherCommentStudentHomework", params, requestCallBack);
    }

    /**
     * Posts the homework id to the delete endpoint; DeleteResponseCallback handles the reply.
     */
    public static void del(String homeworkId, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("homework_id", homeworkId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.homework-service.example/v1/homework/homework/delCorrectHomework", params, requestCallBack);
    }

}
