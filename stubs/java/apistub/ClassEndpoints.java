/*
 * API stand-in (see ApiServer): class management and class homework, with a student's homework share.
 * Data (stubs/data/class.json): "class_rooms" (the classes, each with its teacher's id and its
 * members: the student's id, the membership id "classinfoid" and the teacher's remark "s_back"),
 * "class_join_requests" (students asking to join a class), "class_subjects" (subject names by id),
 * "class_parents" (a parent's name and mobile by student id), "class_parent_messages" (the SMS
 * sent to parents) and "class_homework" (newest first: the question images, the answer images
 * with the correction standard, and each student's submitted batches of images).
 * Times come from the app as "yyyy-MM-dd HH:mm:ss" and are kept so; the answer endpoints give
 * them in seconds, as the app's AnswerBean/AnswerDetail read them.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ClassEndpoints implements ApiServer.Endpoints {

    private static final String CLASS = "/v1/paper/paperclass/";
    private static final String HOMEWORK = "/v1/classhomework/classhomework/";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        if (path.startsWith(CLASS)) {
            return classes(api, path.substring(CLASS.length()), p, teacher);
        }
        if (path.startsWith(HOMEWORK)) {
            return homework(api, path.substring(HOMEWORK.length()), p, teacher);
        }
        if (path.equals("/v1/share/sharePlan") && "2".equals(p.get("business_type"))) {
            return share(api, p, teacher.getJSONObject("info").getString("id"));
        }
        return null;
    }

    /** The share of one student's submitted batch of a class homework. */
    private static JSONObject share(ApiServer api, Map<String, String> p, String teacherId) {
        JSONObject work = find(api.data(), teacherId, p.get("id"));
        JSONObject submission = work == null ? null : submission(work, p.get("user_id"));
        for (Object o : submission == null ? new JSONArray() : submission.getJSONArray("batches")) {
            if (String.valueOf(((JSONObject) o).getIntValue("batch_num")).equals(p.get("batch_num"))) {
                JSONObject share = ApiServer.ok("");
                share.put("share_url", api.url() + "/classhomework/classhomework?id=" + work.getString("id")
                        + "&user_id=" + p.get("user_id") + "&batch_num=" + p.get("batch_num"));
                share.put("title", work.getString("name"));
                share.put("content", api.student(p.get("user_id")).getString("full_name") + "的作业已批改");
                share.put("icon", "");
                return share;
            }
        }
        return ApiServer.error(1001, "作业不存在");
    }

    // ---------------------------------------------------------------- classes and students

    private JSONObject classes(ApiServer api, String name, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        String teacherId = teacher.getJSONObject("info").getString("id");
        if (name.equals("listClassPad")) {
            JSONArray list = new JSONArray();
            for (JSONObject room : rooms(data, teacherId)) {
                list.add(roomBean(data, room));
            }
            int unread = 0;
            for (Object o : data.getJSONArray("class_join_requests")) {
                JSONObject request = (JSONObject) o;
                if (isPending(request) && room(data, teacherId, request.getString("class_id")) != null) {
                    unread++;
                }
            }
            JSONObject summary = new JSONObject();
            summary.put("read_nums", unread);
            summary.put("read_status", unread > 0 ? 2 : 1);
            summary.put("teacher_name", teacher.getJSONObject("info").getString("full_name"));
            summary.put("res", list);
            JSONObject answer = ApiServer.ok(summary);
            if (list.isEmpty()) {
                answer.put("err_info", "您还没有班级，请点击下方\"创建班级\"");
            }
            return answer;
        }
        if (name.equals("addClassPad")) {
            String className = trim(p.get("class_name"));
            if (className.isEmpty()) {
                return ApiServer.error(1001, "请输入班级名称");
            }
            if (subjectName(data, p.get("subject_id")) == null) {
                return ApiServer.error(1001, "请选择科目");
            }
            for (JSONObject room : rooms(data, teacherId)) {
                if (room.getString("class_name").equals(className)) {
                    return ApiServer.error(1002, "您已有同名的班级");
                }
            }
            JSONObject room = new JSONObject();
            room.put("id", api.nextId());
            room.put("teacher_id", teacherId);
            room.put("class_name", className);
            room.put("subject_id", p.get("subject_id"));
            room.put("class_introduction", "");
            room.put("is_off", "0");
            room.put("create_time", now());
            room.put("members", new JSONArray());
            data.getJSONArray("class_rooms").add(room);
            return ApiServer.ok(roomBean(data, room));
        }
        if (name.equals("msgToStudent") || name.equals("findStudentByAddressBook")) {
            JSONObject room = room(data, teacherId, p.get("class_id"));
            if (room == null) {
                return ApiServer.error(1001, "班级不存在");
            }
            return name.equals("msgToStudent") ? addMember(api, room, p.get("student_id"))
                    : addressBook(api, room, teacher);
        }
        if (name.equals("findStudent")) {
            String account = trim(p.get("mobile"));
            JSONArray found = new JSONArray();
            for (Object o : data.getJSONArray("students")) {
                JSONObject student = (JSONObject) o;
                if (account.equals(student.getString("mobile")) || account.equalsIgnoreCase(student.getString("user_code"))) {
                    JSONObject bean = new JSONObject();
                    bean.put("id", student.getString("id"));
                    bean.put("student_id", student.getString("id"));
                    bean.put("full_name", student.getString("full_name"));
                    bean.put("name", student.getString("mobile"));
                    bean.put("pic", student.getString("pic"));
                    bean.put("type", student.getString("sex"));
                    bean.put("is_join", false);
                    found.add(bean);
                }
            }
            if (found.isEmpty()) {
                return ApiServer.error(3055, "没有找到该学生");
            }
            return ApiServer.ok(found);
        }
        if (name.equals("detailClassPad")) {
            JSONObject room = room(data, teacherId, p.get("id"));
            if (room == null) {
                return ApiServer.error(1001, "班级不存在");
            }
            JSONObject main = new JSONObject();
            main.put("id", room.getString("id"));
            main.put("class_name", room.getString("class_name"));
            main.put("teacher_id", teacherId);
            main.put("student_num", String.valueOf(room.getJSONArray("members").size()));
            JSONArray students = new JSONArray();
            for (Object o : room.getJSONArray("members")) {
                JSONObject member = (JSONObject) o;
                JSONObject student = api.student(member.getString("student_id"));
                JSONObject bean = new JSONObject();
                bean.put("classinfoid", member.getString("classinfoid"));
                bean.put("id", student.getString("id"));
                bean.put("user_code", student.getString("user_code"));
                bean.put("nick", student.getString("nick"));
                bean.put("full_name", student.getString("full_name"));
                bean.put("pic", student.getString("pic"));
                bean.put("mobile", student.getString("mobile"));
                bean.put("sex", student.getString("sex"));
                bean.put("s_back", member.getString("s_back"));
                students.add(bean);
            }
            JSONObject detail = new JSONObject();
            detail.put("classMain", main);
            detail.put("classStu", students);
            JSONObject answer = ApiServer.ok(detail);
            if (students.isEmpty()) {
                answer.put("err_info", "班级里还没有学生，请点击\"添加学生\"");
            }
            return answer;
        }
        if (name.equals("editStuPad")) {
            JSONObject member = member(data, teacherId, p.get("paperclass_infoid"));
            if (member == null) {
                return ApiServer.error(1001, "该学生不在您的班级中");
            }
            member.put("s_back", trim(p.get("s_back")));
            return ApiServer.ok(new JSONObject());
        }
        if (name.equals("removeStuClassPad")) {
            JSONObject room = room(data, teacherId, p.get("pid"));
            if (room == null) {
                return ApiServer.error(1001, "班级不存在");
            }
            List<String> ids = Arrays.asList(trim(p.get("ids")).split(","));
            JSONArray members = room.getJSONArray("members");
            int before = members.size();
            for (int i = members.size() - 1; i >= 0; i--) {
                if (ids.contains(members.getJSONObject(i).getString("classinfoid"))) {
                    members.remove(i);
                }
            }
            if (members.size() == before) {
                return ApiServer.error(1001, "请先选择要删除的学生");
            }
            return ApiServer.ok(new JSONObject());
        }
        if (name.equals("updateClassInfo")) {
            JSONObject room = room(data, teacherId, p.get("id"));
            if (room == null) {
                return ApiServer.error(1001, "班级不存在");
            }
            String className = trim(p.get("class_name"));
            if (className.isEmpty()) {
                return ApiServer.error(1001, "请输入班级名称");
            }
            if (subjectName(data, p.get("subject_id")) == null) {
                return ApiServer.error(1001, "请选择科目");
            }
            if (!Arrays.asList("0", "1", "2").contains(p.get("is_off"))) {
                return ApiServer.error(1001, "请选择加入班级的方式");
            }
            room.put("class_name", className);
            room.put("subject_id", p.get("subject_id"));
            room.put("is_off", p.get("is_off"));
            room.put("class_introduction", trim(p.get("class_introduction")));
            return ApiServer.ok(roomBean(data, room));
        }
        if (name.equals("editClassNew") || name.equals("offJoinClassPad")) {
            boolean rename = name.equals("editClassNew");
            JSONObject room = room(data, teacherId, p.get(rename ? "id" : "class_id"));
            if (room == null) {
                return ApiServer.error(1001, "班级不存在");
            }
            String className = trim(p.get(rename ? "class_name" : "NewName"));
            if (rename && className.isEmpty()) {
                return ApiServer.error(1001, "请输入班级名称");
            }
            if (!rename && !Arrays.asList("0", "1", "2").contains(p.get("is_off"))) {
                return ApiServer.error(1001, "请选择加入班级的方式");
            }
            if (!className.isEmpty()) {
                room.put("class_name", className);
            }
            if (!rename) {
                room.put("is_off", p.get("is_off"));
                room.put("class_introduction", trim(p.get("class_introduction")));
            }
            return ApiServer.ok(roomBean(data, room));
        }
        if (name.equals("delClassPad")) {
            JSONObject room = room(data, teacherId, p.get("id"));
            if (room == null) {
                return ApiServer.error(1001, "班级不存在");
            }
            data.getJSONArray("class_rooms").remove(room);
            removeWhere(data.getJSONArray("class_homework"), "class_id", room.getString("id"));
            removeWhere(data.getJSONArray("class_join_requests"), "class_id", room.getString("id"));
            return ApiServer.ok(new JSONObject());
        }
        if (name.equals("teacherApplicationPadList")) {
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("class_join_requests")) {
                JSONObject request = (JSONObject) o;
                JSONObject room = room(data, teacherId, request.getString("class_id"));
                if (room != null) {
                    list.add(requestBean(api, request, room));
                }
            }
            JSONObject answer = ApiServer.ok(list);
            if (list.isEmpty()) {
                answer.put("err_info", "暂时没有学生申请加入班级");
            }
            return answer;
        }
        if (name.equals("acceptFriendsAct") || name.equals("delClassMessage")) {
            JSONObject request = null;
            for (Object o : data.getJSONArray("class_join_requests")) {
                JSONObject r = (JSONObject) o;
                if (r.getString("id").equals(p.get("id")) && room(data, teacherId, r.getString("class_id")) != null) {
                    request = r;
                }
            }
            if (request == null) {
                return ApiServer.error(1001, "该申请不存在");
            }
            if (name.equals("delClassMessage")) {
                data.getJSONArray("class_join_requests").remove(request);
                return ApiServer.ok(new JSONObject());
            }
            String respond = p.get("respond");
            if (!isPending(request)) {
                return ApiServer.error(1001, "该申请已处理");
            }
            if (!"1".equals(respond) && !"2".equals(respond)) {
                return ApiServer.error(1001, "请选择同意或拒绝");
            }
            JSONObject room = room(data, teacherId, request.getString("class_id"));
            if ("1".equals(respond) && memberOf(room, request.getString("from_uid")) == null) {
                addMember(api, room, request.getString("from_uid"));
            }
            request.put("respond", respond);
            request.put("respond_time", now());
            return ApiServer.ok(new JSONObject());
        }
        return null;
    }

    /** Puts the student into the class; 1003 where the student is in it already. */
    private JSONObject addMember(ApiServer api, JSONObject room, String studentId) {
        if (studentId == null || api.student(studentId) == null) {
            return ApiServer.error(1001, "该学生不存在");
        }
        if (memberOf(room, studentId) != null) {
            return ApiServer.error(1003, "该学生已在班级中");
        }
        JSONObject member = new JSONObject();
        member.put("classinfoid", api.nextId());
        member.put("student_id", studentId);
        member.put("s_back", "");
        room.getJSONArray("members").add(member);
        return ApiServer.ok(new JSONObject());
    }

    /** The teacher's contacts (chat friends) that are students, marked where already in the class. */
    private JSONObject addressBook(ApiServer api, JSONObject room, JSONObject teacher) {
        JSONArray list = new JSONArray();
        for (Object id : teacher.getJSONArray("friends")) {
            JSONObject student = api.student((String) id);
            if (student == null) {
                continue;
            }
            JSONObject bean = new JSONObject();
            bean.put("id", student.getString("id"));
            bean.put("student_id", student.getString("id"));
            bean.put("user_code", student.getString("user_code"));
            bean.put("full_name", student.getString("full_name"));
            bean.put("nickname", student.getString("nick"));
            bean.put("pic", student.getString("pic"));
            bean.put("mobile", student.getString("mobile"));
            bean.put("sex", student.getString("sex"));
            bean.put("is_join", memberOf(room, student.getString("id")) != null);
            list.add(bean);
        }
        return ApiServer.ok(list);
    }

    private JSONObject requestBean(ApiServer api, JSONObject request, JSONObject room) {
        JSONObject student = api.student(request.getString("from_uid"));
        JSONObject bean = new JSONObject();
        bean.put("id", request.getString("id"));
        bean.put("from_uid", Integer.parseInt(request.getString("from_uid")));
        bean.put("respond", request.getString("respond"));
        bean.put("respond_time", request.getString("respond_time"));
        bean.put("create_time", request.getString("create_time"));
        bean.put("request_msg", request.getString("request_msg"));
        bean.put("class_id", room.getString("id"));
        bean.put("class_name", room.getString("class_name"));
        bean.put("class_introduction", room.getString("class_introduction"));
        bean.put("sex", student.getString("sex"));
        bean.put("full_name", student.getString("full_name"));
        bean.put("mobile", student.getString("mobile"));
        bean.put("pic", student.getString("pic"));
        return bean;
    }

    private static JSONObject roomBean(JSONObject data, JSONObject room) {
        JSONObject bean = new JSONObject();
        bean.put("id", room.getString("id"));
        bean.put("teacher_id", room.getString("teacher_id"));
        bean.put("create_time", room.getString("create_time"));
        bean.put("class_introduction", room.getString("class_introduction"));
        bean.put("class_name", room.getString("class_name"));
        bean.put("student_num", String.valueOf(room.getJSONArray("members").size()));
        bean.put("is_off", room.getString("is_off"));
        bean.put("subject_id", room.getString("subject_id"));
        String subject = subjectName(data, room.getString("subject_id"));
        bean.put("subject_name", subject == null ? "" : subject);
        return bean;
    }

    private static boolean isPending(JSONObject request) {
        return !"1".equals(request.getString("respond")) && !"2".equals(request.getString("respond"));
    }

    // ---------------------------------------------------------------- class homework

    private JSONObject homework(ApiServer api, String name, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        String teacherId = teacher.getJSONObject("info").getString("id");
        if (name.equals("getHomeworkByTeacher")) {
            JSONObject room = room(data, teacherId, p.get("class_id"));
            if (room == null) {
                return ApiServer.error(1001, "班级不存在");
            }
            int page = Math.max(1, parseInt(p.get("page"), 1));
            int size = Math.max(1, parseInt(p.get("size"), 30));
            List<JSONObject> all = new ArrayList<JSONObject>();
            for (Object o : data.getJSONArray("class_homework")) {
                if (((JSONObject) o).getString("class_id").equals(room.getString("id"))) {
                    all.add((JSONObject) o);
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(jobBean(api, all.get(i), room, teacher));
            }
            JSONObject answer = ApiServer.ok(list);
            if (all.isEmpty()) {
                answer.put("err_info", "该班级还没有布置作业");
            }
            return answer;
        }
        if (name.equals("publishHomeworkWithAnwser") || name.equals("setClassHomeworkAboutPaper")) {
            boolean paper = name.equals("setClassHomeworkAboutPaper");
            String homeworkName = trim(p.get("name"));
            if (homeworkName.isEmpty()) {
                return ApiServer.error(1001, "作业名称不能为空");
            }
            Date deadline = parseTime(p.get("submit_time"));
            if (deadline == null) {
                return ApiServer.error(1001, "请设置交作业时间");
            }
            if (deadline.getTime() < System.currentTimeMillis()) {
                return ApiServer.error(1001, "提交时间不能在当前时间之前");
            }
            if (paper ? trim(p.get("paper_id")).isEmpty() : trim(p.get("img_url")).isEmpty()) {
                return ApiServer.error(1001, paper ? "请先选择试卷" : "请拍照,上传作业");
            }
            List<JSONObject> targets = new ArrayList<JSONObject>();
            for (String classId : classIds(p.get("class_id"))) {
                JSONObject room = room(data, teacherId, classId);
                if (room == null) {
                    return ApiServer.error(1001, "班级不存在");
                }
                if (room.getJSONArray("members").isEmpty()) {
                    return ApiServer.error(1001, "该班级没有学生,需要先添加学生");
                }
                targets.add(room);
            }
            if (targets.isEmpty()) {
                return ApiServer.error(1001, "请选择班级");
            }
            JSONArray ids = new JSONArray();
            for (JSONObject room : targets) {
                JSONObject work = new JSONObject();
                work.put("id", api.nextId());
                work.put("class_id", room.getString("id"));
                work.put("teacher_id", teacherId);
                work.put("name", homeworkName);
                work.put("subject_id", room.getString("subject_id"));
                work.put("submit_time", p.get("submit_time"));
                work.put("create_time", now());
                work.put("paper_id", paper ? p.get("paper_id") : "");
                work.put("question_img_url", paper ? "" : p.get("img_url"));
                work.put("type", paper ? "" : trim(p.get("type")));
                work.put("publish_time", paper ? "" : trim(p.get("publish_time")));
                work.put("is_anwser", paper ? "2" : trim(p.get("is_anwser")));
                work.put("answer", answerImages(api, paper ? "" : p.get("anwser_url")));
                work.put("mark_set", paper ? "" : trim(p.get("mark_set")));
                work.put("submissions", new JSONArray());
                data.getJSONArray("class_homework").add(0, work);
                ids.add(work.getString("id"));
            }
            return ApiServer.ok(paper ? ids : answerDetail(find(data, teacherId, ids.getString(0))));
        }
        JSONObject work = find(data, teacherId, p.get("homework_id"));
        if (work == null) {
            return known(name) ? ApiServer.error(1001, "作业不存在") : null;
        }
        JSONObject room = room(data, teacherId, work.getString("class_id"));
        if (name.equals("handHomeworkDetail")) {
            String type = trim(p.get("type"));
            JSONArray list = new JSONArray();
            for (Object o : room.getJSONArray("members")) {
                String studentId = ((JSONObject) o).getString("student_id");
                JSONObject student = api.student(studentId);
                JSONObject submission = submission(work, studentId);
                boolean submitted = submission != null;
                boolean corrected = submitted && isCorrected(submission);
                if (!type.isEmpty() && !type.equals(submitted ? "2" : "1")) {
                    continue;
                }
                JSONObject bean = new JSONObject();
                bean.put("user_id", studentId);
                bean.put("full_name", student.getString("full_name"));
                bean.put("user_name", student.getString("nick"));
                bean.put("mobile", student.getString("mobile"));
                bean.put("pic", student.getString("pic"));
                bean.put("type", submitted ? "2" : "1");
                bean.put("correct_status", corrected ? "2" : "1");
                bean.put("type_name", !submitted ? "未提交" : corrected ? "已批改" : "待批改");
                list.add(bean);
            }
            return ApiServer.ok(list);
        }
        if (name.equals("getHomeworkAnwser")) {
            return ApiServer.ok(answerDetail(work));
        }
        if (name.equals("updateHomeworkAnwser")) {
            String type = trim(p.get("type"));
            if (!Arrays.asList("", "0", "1", "2").contains(type)) {
                return ApiServer.error(1001, "请选择发布模式");
            }
            if ("2".equals(type) && parseTime(p.get("publish_time")) == null) {
                return ApiServer.error(1001, "统一发布需要选择发布时间");
            }
            if (!trim(p.get("img_url")).isEmpty()) {
                work.put("answer", answerImages(api, p.get("img_url")));
            }
            work.put("type", type);
            work.put("publish_time", "2".equals(type) ? p.get("publish_time") : "");
            work.put("mark_set", trim(p.get("mark_set")));
            return ApiServer.ok(answerDetail(work));
        }
        if (name.equals("checkHomeworkWithBatchByTeacher")) {
            JSONObject submission = submission(work, p.get("student_id"));
            if (submission == null) {
                return ApiServer.error(1001, "该学生还未提交");
            }
            JSONArray batches = new JSONArray();
            for (Object o : submission.getJSONArray("batches")) {
                JSONObject batch = (JSONObject) o;
                JSONArray imgSet = new JSONArray();
                JSONArray resource = new JSONArray();
                List<String> urls = new ArrayList<String>();
                for (Object i : batch.getJSONArray("imgs")) {
                    JSONObject img = (JSONObject) i;
                    JSONObject bean = new JSONObject();
                    bean.put("img_id", img.getString("img_id"));
                    bean.put("img_url", img.getString("img_url"));
                    imgSet.add(bean);
                    urls.add(img.getString("img_url"));
                    if (!img.getJSONArray("resource").isEmpty()) {
                        resource.add(img.getJSONArray("resource"));
                    }
                }
                JSONObject bean = new JSONObject();
                bean.put("batch_num", batch.getIntValue("batch_num"));
                bean.put("img_url", join(urls));
                bean.put("img_set", imgSet);
                bean.put("resource", resource);
                batches.add(bean);
            }
            return ApiServer.ok(batches);
        }
        if (name.equals("correctStudentHomeworkAboutBatch")) {
            JSONObject submission = submission(work, p.get("student_id"));
            JSONObject marks = parseObject(p.get("mark_set"));
            if (submission == null) {
                return ApiServer.error(1001, "该学生还未提交");
            }
            if (marks == null || marks.isEmpty()) {
                return ApiServer.error(1001, "请先批改作业");
            }
            int marked = 0;
            for (Object b : submission.getJSONArray("batches")) {
                for (Object i : ((JSONObject) b).getJSONArray("imgs")) {
                    JSONObject img = (JSONObject) i;
                    JSONArray resources = marks.getJSONArray(img.getString("img_id"));
                    if (resources != null) {
                        img.put("resource", resourceEntities(api, img.getString("img_id"), resources));
                        marked++;
                    }
                }
            }
            if (marked == 0) {
                return ApiServer.error(1001, "批改的图片不属于该作业");
            }
            return ApiServer.ok(new JSONObject());
        }
        if (name.equals("getStudentParentMobile")) {
            JSONArray parents = new JSONArray();
            for (Object o : room.getJSONArray("members")) {
                String studentId = ((JSONObject) o).getString("student_id");
                JSONObject parent = data.getJSONObject("class_parents").getJSONObject(studentId);
                if (parent != null && submission(work, studentId) == null) {
                    JSONObject bean = new JSONObject();
                    bean.put("parent_name", parent.getString("parent_name"));
                    bean.put("parent_mobile", parent.getString("parent_mobile"));
                    parents.add(bean);
                }
            }
            JSONObject results = new JSONObject();
            results.put("msg_content", "家长您好，您的孩子还没有完成" + room.getString("class_name") + "的作业《"
                    + work.getString("name") + "》，请督促孩子在" + work.getString("submit_time") + "前提交。");
            results.put("parent", parents);
            JSONObject answer = ApiServer.ok(results);
            if (parents.isEmpty()) {
                answer.put("err_info", "学生都已提交作业");
            }
            return answer;
        }
        if (name.equals("sendToParentMsg")) {
            String content = trim(p.get("content"));
            if (content.isEmpty()) {
                return ApiServer.error(1001, "通知内容不能为空");
            }
            JSONArray mobiles = new JSONArray();
            for (String mobile : trim(p.get("mobile")).split(",")) {
                if (!isParentIn(data, room, mobile.trim())) {
                    return ApiServer.error(1001, "请选择要通知的家长");
                }
                mobiles.add(mobile.trim());
            }
            JSONObject message = new JSONObject();
            message.put("id", api.nextId());
            message.put("homework_id", work.getString("id"));
            message.put("content", content);
            message.put("mobiles", mobiles);
            message.put("time", now());
            data.getJSONArray("class_parent_messages").add(message);
            return ApiServer.ok(new JSONObject());
        }
        return null;
    }

    private static boolean known(String name) {
        return Arrays.asList("handHomeworkDetail", "getHomeworkAnwser", "updateHomeworkAnwser",
                "checkHomeworkWithBatchByTeacher", "correctStudentHomeworkAboutBatch",
                "getStudentParentMobile", "sendToParentMsg").contains(name);
    }

    private JSONObject jobBean(ApiServer api, JSONObject work, JSONObject room, JSONObject teacher) {
        int submitted = 0;
        for (Object o : room.getJSONArray("members")) {
            if (submission(work, ((JSONObject) o).getString("student_id")) != null) {
                submitted++;
            }
        }
        JSONObject bean = new JSONObject();
        bean.put("id", work.getString("id"));
        bean.put("home_id", work.getString("id"));
        bean.put("name", work.getString("name"));
        bean.put("user_id", work.getString("teacher_id"));
        bean.put("pub_name", teacher.getJSONObject("info").getString("full_name"));
        bean.put("class_name", room.getString("class_name"));
        String subject = subjectName(api.data(), work.getString("subject_id"));
        bean.put("subject_name", subject == null ? "" : subject);
        bean.put("submit_time", work.getString("submit_time"));
        bean.put("create_time", work.getString("create_time"));
        bean.put("timezone", work.getString("create_time").substring(0, 16));
        bean.put("conmit", "已交" + submitted + "人");
        bean.put("unconmit", "未交" + (room.getJSONArray("members").size() - submitted) + "人");
        bean.put("is_pub", isAnswered(work) ? "2" : "1");
        bean.put("type", work.getString("type"));
        bean.put("publish_time", work.getString("publish_time"));
        bean.put("question_img_url", work.getString("question_img_url"));
        bean.put("answer_img_url", join(answerUrls(work)));
        bean.put("paper_id", work.getString("paper_id"));
        return bean;
    }

    /** The homework with its answer, as AnswerBean and AnswerDetail read it. */
    private static JSONObject answerDetail(JSONObject work) {
        JSONObject marks = parseObject(work.getString("mark_set"));
        JSONArray source = new JSONArray();
        JSONArray answer = work.getJSONArray("answer");
        for (int i = 0; i < answer.size(); i++) {
            JSONObject img = answer.getJSONObject(i);
            JSONObject bean = new JSONObject();
            bean.put("img_id", img.getString("img_id"));
            bean.put("img_url", img.getString("img_url"));
            // The correction standard is keyed by the image's id, or by its place (from 1) where
            // the teacher drew it before the images had ids.
            JSONArray resources = marks == null ? null : marks.getJSONArray(img.getString("img_id"));
            if (resources == null && marks != null) {
                resources = marks.getJSONArray(String.valueOf(i + 1));
            }
            bean.put("imgResource", resources == null ? new JSONArray() : resources);
            source.add(bean);
        }
        String type = work.getString("type");
        JSONObject detail = new JSONObject();
        detail.put("id", work.getString("id"));
        detail.put("homework_id", work.getString("id"));
        detail.put("user_id", work.getString("teacher_id"));
        detail.put("name", work.getString("name"));
        detail.put("subject_id", work.getString("subject_id"));
        detail.put("question_img_url", work.getString("question_img_url"));
        detail.put("answer_img_url", join(answerUrls(work)));
        detail.put("type", type.isEmpty() ? "0" : type);
        detail.put("is_pub", isAnswered(work) ? "2" : "1");
        detail.put("submit_time", seconds(work.getString("submit_time")));
        detail.put("create_time", seconds(work.getString("create_time")));
        detail.put("publish_time", seconds(work.getString("publish_time")));
        detail.put("note", "");
        detail.put("source", source);
        return detail;
    }

    private static JSONArray answerImages(ApiServer api, String urls) {
        JSONArray images = new JSONArray();
        for (String url : trim(urls).split(",")) {
            if (!url.trim().isEmpty()) {
                JSONObject img = new JSONObject();
                img.put("img_id", api.nextId());
                img.put("img_url", url.trim());
                images.add(img);
            }
        }
        return images;
    }

    private static List<String> answerUrls(JSONObject work) {
        List<String> urls = new ArrayList<String>();
        for (Object o : work.getJSONArray("answer")) {
            urls.add(((JSONObject) o).getString("img_url"));
        }
        return urls;
    }

    private static boolean isAnswered(JSONObject work) {
        return !work.getJSONArray("answer").isEmpty();
    }

    private static JSONArray resourceEntities(ApiServer api, String imgId, JSONArray marks) {
        JSONArray list = new JSONArray();
        for (Object o : marks) {
            JSONObject mark = (JSONObject) o;
            JSONObject entity = new JSONObject();
            entity.put("id", api.nextId());
            entity.put("homework_img_id", imgId);
            entity.put("type", mark.getString("type"));
            entity.put("resource_url", mark.getString("resource_url"));
            entity.put("location_info", mark.getString("location_info"));
            entity.put("original_url", mark.getString("original_url"));
            entity.put("rank", mark.getString("rank"));
            list.add(entity);
        }
        return list;
    }

    private static JSONObject submission(JSONObject work, String studentId) {
        for (Object o : work.getJSONArray("submissions")) {
            JSONObject submission = (JSONObject) o;
            if (submission.getString("student_id").equals(studentId) && !submission.getJSONArray("batches").isEmpty()) {
                return submission;
            }
        }
        return null;
    }

    /** Corrected once every submitted image carries the teacher's marks. */
    private static boolean isCorrected(JSONObject submission) {
        for (Object b : submission.getJSONArray("batches")) {
            for (Object i : ((JSONObject) b).getJSONArray("imgs")) {
                if (((JSONObject) i).getJSONArray("resource").isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isParentIn(JSONObject data, JSONObject room, String mobile) {
        for (Object o : room.getJSONArray("members")) {
            JSONObject parent = data.getJSONObject("class_parents").getJSONObject(((JSONObject) o).getString("student_id"));
            if (parent != null && parent.getString("parent_mobile").equals(mobile)) {
                return true;
            }
        }
        return false;
    }

    /** A plain class id, ids separated by commas, or the JSON list [{"class_id": id}] of the class picker. */
    private static List<String> classIds(String value) {
        List<String> ids = new ArrayList<String>();
        String text = trim(value);
        if (text.startsWith("[")) {
            for (Object o : JSON.parseArray(text)) {
                ids.add(((JSONObject) o).getString("class_id"));
            }
        } else {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- lookups

    private static List<JSONObject> rooms(JSONObject data, String teacherId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : data.getJSONArray("class_rooms")) {
            if (((JSONObject) o).getString("teacher_id").equals(teacherId)) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    private static JSONObject room(JSONObject data, String teacherId, String id) {
        for (JSONObject room : rooms(data, teacherId)) {
            if (room.getString("id").equals(id)) {
                return room;
            }
        }
        return null;
    }

    private static JSONObject memberOf(JSONObject room, String studentId) {
        for (Object o : room.getJSONArray("members")) {
            if (((JSONObject) o).getString("student_id").equals(studentId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject member(JSONObject data, String teacherId, String classInfoId) {
        for (JSONObject room : rooms(data, teacherId)) {
            for (Object o : room.getJSONArray("members")) {
                if (((JSONObject) o).getString("classinfoid").equals(classInfoId)) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    private static JSONObject find(JSONObject data, String teacherId, String homeworkId) {
        for (Object o : data.getJSONArray("class_homework")) {
            JSONObject work = (JSONObject) o;
            if (work.getString("id").equals(homeworkId) && work.getString("teacher_id").equals(teacherId)) {
                return work;
            }
        }
        return null;
    }

    private static String subjectName(JSONObject data, String subjectId) {
        return subjectId == null ? null : data.getJSONObject("class_subjects").getString(subjectId);
    }

    private static void removeWhere(JSONArray list, String key, String value) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (value.equals(list.getJSONObject(i).getString(key))) {
                list.remove(i);
            }
        }
    }

    // ---------------------------------------------------------------- values

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(trim(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JSONObject parseObject(String value) {
        try {
            return trim(value).startsWith("{") ? JSON.parseObject(value) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String join(List<String> values) {
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            if (out.length() > 0) {
                out.append(',');
            }
            out.append(value);
        }
        return out.toString();
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static Date parseTime(String value) {
        try {
            return new SimpleDateFormat(TIME).parse(trim(value));
        } catch (ParseException e) {
            return null;
        }
    }

    private static long seconds(String time) {
        Date date = parseTime(time);
        return date == null ? 0 : date.getTime() / 1000;
    }
}
