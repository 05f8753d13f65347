/*
 * Static wrappers for the class-management HTTP endpoints. Each method builds a new RequestParams,
 * adds its form-body fields and sends a POST through the shared HttpUtils from MyHttpUtil. The
 * caller's callback receives the raw String reply. These methods do not parse replies or keep any
 * state, so all result handling is left to the callbacks.
 */
package com.solteto.teacher.banjiguanlin;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.MyHttpUtil;
import com.solteto.teacher.utils.LogUtils;

public class ClassRoomApi {
    /**
     * 获取班级列表
     *
     * @param callBack
     */
    public static void getClassList(RequestCallBack<String> callBack) {
        // The size field is fixed at "500" and no page field is sent, so this request has no way
        // to ask for a later page.
        RequestParams positRequestParams = new RequestParams();
        positRequestParams.addBodyParameter("size", "500");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/listClassPad",
                positRequestParams, callBack);
    }

    /**
     * 创建班级
     *
     * @param className
     * @param callBack
     */
    public static void addClass(String className, String subjectId,
                                RequestCallBack<String> callBack) {
        // The class name and subject id are posted unchecked; the caller must supply both.
        RequestParams positRequestParams = new RequestParams();
        positRequestParams.addBodyParameter("class_name", className);
        positRequestParams.addBodyParameter("subject_id", subjectId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/addClassPad", positRequestParams, callBack);
    }

    /**
     * 获取班级详情
     *
     * @param id
     * @param callBack
     */
    public static void getClassDetail(String id, RequestCallBack<String> callBack) {
        // The class is identified by the id field, and size is sent as "500", the same value
        // getClassList uses.
        RequestParams positRequestParams = new RequestParams();
        positRequestParams.addBodyParameter("id", id);
        positRequestParams.addBodyParameter("size", "500");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/detailClassPad",
                positRequestParams, callBack);
    }

    /**
     * 搜索用户
     *
     * @param mobile
     * @param callback
     */
    public static void searchStudent(String mobile,
                                     RequestCallBack<String> callback) {
        // The search key is the mobile field alone; no class id is sent with it.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("mobile", mobile);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/findStudent", mRequestParams, callback);
    }

    /**
     * 添加
     *
     * @param id
     * @param stId
     * @param callback
     */
    public static void addStudentIntoClassRoom(String id, String stId,
                                               RequestCallBack<String> callback) {
        // id is posted as class_id and stId as student_id, so the argument order must match: class
        // first, then student.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("class_id", id);
        mRequestParams.addBodyParameter("student_id", stId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/msgToStudent", mRequestParams, callback);
    }

    /**
     * 修改学生
     *
     * @param classId
     * @param status
     * @param callback
     */
    public static void updateStudent(String classId, String status,
                                     RequestCallBack<String> callback) {
        // The argument names do not match the keys: classId is posted as paperclass_infoid and
        // status as s_back, so the server sees only those keys.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("paperclass_infoid", classId);
        mRequestParams.addBodyParameter("s_back", status);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/editStuPad", mRequestParams,
                callback);
    }

    /**
     * 删除学生
     *
     * @param pid      班级id
     * @param ids      学生ID
     * @param callback
     */
    public static void delStudent(String pid, String ids,
                                  RequestCallBack<String> callback) {
        // ids is posted as one string value, so any set of several students must already be
        // combined into that string by the caller. pid carries the class id.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("pid", pid);
        mRequestParams.addBodyParameter("ids", ids);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/removeStuClassPad", mRequestParams, callback);
    }

    /**
     * 更新班级名称
     *
     * @param id
     * @param className
     * @param callback
     */
    public static void updateClassRoomName(String id, String className,
                                           RequestCallBack<String> callback) {
        // Only the new name and the class id are sent; the introduction and open-state fields are
        // left out.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("class_name", className);
        mRequestParams.addBodyParameter("id", id);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/editClassNew", mRequestParams, callback);
    }

    /**
     * 更改班级简介
     *
     * @param id
     * @param classInfo
     * @param callback
     */
    public static void updateClassRoom(String id, String className,
                                       String classInfo, String classIntroduction,
                                       RequestCallBack<String> callback) {
        // The class key here is class_id, and classInfo is posted as is_off. NewName is added only
        // for a non-empty className; for example, passing null or "" posts just class_id, is_off
        // and class_introduction.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("class_id", id);
        mRequestParams.addBodyParameter("is_off", classInfo);
        mRequestParams.addBodyParameter("class_introduction", classIntroduction);
        if (className != null && !"".equals(className)) {
            mRequestParams.addBodyParameter("NewName", className);
        }
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/offJoinClassPad", mRequestParams, callback);
    }

    /**
     * @param id
     * @param className
     * @param classInfo
     * @param callback
     */
    public static void updateClassRoomInfo(String id, String className,
                                           String classInfo, String classIntroduction, String subjectId,
                                           RequestCallBack<String> callback) {
        // Unlike updateClassRoom, this method always posts every field, including class_name and
        // subject_id, and it keys the class as id rather than class_id. It also logs the subject
        // id under tag "ykl" before sending.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("id", id);
        mRequestParams.addBodyParameter("is_off", classInfo);
        mRequestParams.addBodyParameter("class_introduction", classIntroduction);
        mRequestParams.addBodyParameter("class_name", className);
        mRequestParams.addBodyParameter("subject_id", subjectId);
        LogUtils.e("ykl", "subject_id:" + subjectId);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/updateClassInfo", mRequestParams, callback);
    }

    public static void delClassRoom(String id, RequestCallBack<String> callback) {
        // Deletes a class by its id alone; DeleteClassRoomConfirmListener passes the chosen
        // ClassRoomBean's id here.
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("id", id);
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/delClassPad", mRequestParams, callback);
    }

    public static void getContactList(String classId, RequestCallBack<String> callback) {
        // Address-book lookup for one class, with size set to "100" instead of the "500" used by
        // the class-list calls.
        RequestParams positRequestParams = new RequestParams();
        positRequestParams.addBodyParameter("class_id", classId);
        positRequestParams.addBodyParameter("size", "100");
        MyHttpUtil.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.edu-platform.example/v1/paper/paperclass/findStudentByAddressBook", positRequestParams, callback);
    }
}
