/*
 * Static helpers that build form-body POST requests for the coach endpoints and pass each reply to
 * the caller's callback through the shared HTTP client. submit sends the application form, adding
 * the optional subject groups by flag and choosing between a create and an update endpoint. The
 * other helpers fetch profile data, coach detail and one page of comments.
 */
package com.solteto.teacher.coach;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;

public class CoachApi {

    /**
     * The one-to-one subject and grade go out only when hasOneToOne is set, and the homework pair
     * only when hasPzyWork is set; a group that is left off is not sent at all rather than sent
     * blank.
     */
    public static void submit(boolean isNew, String applyInt, String user_name, String year, String grade, String user_mobile, String user_introduction,
                              String teach_features, String user_photo,
                              String user_school, String user_seniority, String user_title,
                              String homeworkSubjectId, String homeworkGradeId,
                              boolean hasOneToOne, boolean hasPzyWork,
                              RequestCallBack<String> back) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_name", user_name);

        if (hasOneToOne) {
            // The year argument is what goes out under the subject_id key.
            params.addBodyParameter("subject_id", year);
            params.addBodyParameter("grade_id", grade);
        }

        if (hasPzyWork) {
            params.addBodyParameter("homework_subject_id", homeworkSubjectId);
            params.addBodyParameter("homework_grade_id", homeworkGradeId);
        }
        params.addBodyParameter("user_mobile", user_mobile);
        params.addBodyParameter("user_introduction", user_introduction);
        params.addBodyParameter("teach_features", teach_features);// 上课特色
        params.addBodyParameter("user_photo", user_photo);
        params.addBodyParameter("user_school", user_school);
        params.addBodyParameter("user_seniority", user_seniority);
        params.addBodyParameter("user_title", user_title);
        // When isNew is set, the create endpoint is used with no id and applyInt is ignored;
        // otherwise applyInt is added as id and the save endpoint gets that record.
        if (isNew) {
            MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school.example/v1/tutoring/coach/apply_coach", params, back);
        } else {
            params.addBodyParameter("id", applyInt);
            MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school.example/v1/tutoring/coach/save_coach", params, back);
        }
    }

    /**
     * Sends an empty parameter set; the reply goes straight to requestCallBack.
     */
    public static void getRZZL(RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school.example/v1/tutoring/coach/editTeacherInfo", params, requestCallBack);
    }

    public static void getMyCoach(RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school.example/v1/tutorial/tutorial/getMyCoachDetail", params, requestCallBack);

    }

    public static void getCommentList(int currentPage, RequestCallBack<String> requestCallBack) {
        RequestParams params = new RequestParams();
        // The page number is sent as its decimal text, so 3 becomes "3".
        params.addBodyParameter("page", currentPage + "");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.school.example/v1/tutorial/tutorial/getCoachTeacherCommentList", params, requestCallBack);
    }
}
