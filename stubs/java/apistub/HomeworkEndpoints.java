/*
 * API stand-in (see ApiServer): correction tools, the homework plaza and paper homework.
 * Plaza orders (homework_orders) go waiting -> correcting (taken by one teacher) -> corrected,
 * or back to waiting when given up, or rejected.
 * Paper homework (homework_paper_homeworks): a saved paper assigned to students, one answer sheet
 * each (submit_status 0/1, correct_status 0/1). Saved papers are the question area's
 * question_saved_papers and, saved before, homework_papers. Times are kept as
 * "yyyy-MM-dd HH:mm:ss" and given in seconds, as the app's models read them. The classes to assign
 * to are the class area's class_rooms, the questions the question area's question_bank.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class HomeworkEndpoints implements ApiServer.Endpoints {

    private static final String HOMEWORK = "/v1/homework/homework/";
    /** Time a teacher has for an order once taken, and what one delay adds, in seconds. */
    static final int CORRECT_SECONDS = 4 * 60 * 60;
    static final int DELAY_SECONDS = 30 * 60;
    static final int MAX_DELAYS = 2;

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        if (path.startsWith(HOMEWORK)) {
            return plaza(api, path.substring(HOMEWORK.length()), p, teacher);
        }
        if (path.matches("/v1/homework/(manage_homepage|homework_preview)/\\w+|/v1/homework/homework_detail"
                + "|/v1/paper/paper/(getPaperFileList|getPapersDetail)|/v1/paper/paperclass/listClassApp"
                + "|/v1/optimize/optimize/viewCorrect")) {
            return PaperHomework.answer(api, path.substring(path.lastIndexOf('/') + 1), p,
                    teacher.getJSONObject("info").getString("id"));
        }
        if (path.equals("/v1/share/sharePlan") && "1".equals(p.get("business_type"))) {
            JSONObject order = order(api, p.get("id"));
            if (order == null) {
                return ApiServer.error(1, "作业不存在");
            }
            JSONObject share = ApiServer.ok("");
            share.put("share_url", api.url() + "/homework/homework?id=" + order.getString("id"));
            share.put("title", order.getString("subject_name") + "作业批改");
            share.put("content", api.student(order.getString("student")).getString("full_name") + "的作业已批改");
            share.put("icon", "");
            return share;
        }
        return null;
    }

    private JSONObject plaza(ApiServer api, String action, Map<String, String> p, JSONObject teacher) {
        String teacherId = teacher.getJSONObject("info").getString("id");
        if (action.equals("getHomeworkByTeacher")) {
            List<JSONObject> waiting = new ArrayList<JSONObject>();
            for (Object o : api.data().getJSONArray("homework_orders")) {
                JSONObject order = (JSONObject) o;
                if ("waiting".equals(order.getString("status"))
                        && (p.get("grade_id") == null || p.get("grade_id").equals(order.getString("grade_id")))
                        && (p.get("subject_id") == null || p.get("subject_id").equals(order.getString("subject_id")))) {
                    waiting.add(order);
                }
            }
            sortBy(waiting, "create_time");
            JSONArray results = new JSONArray();
            for (JSONObject order : page(waiting, intOf(p.get("page"), 1), intOf(p.get("size"), 10))) {
                results.add(item(api, order));
            }
            return ApiServer.ok(results);
        }
        if (action.equals("teacherCorrectionHomeworkList")) {
            List<JSONObject> corrected = new ArrayList<JSONObject>();
            JSONObject example = null;
            String before = p.get("orders_time");
            for (Object o : api.data().getJSONArray("homework_orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getBooleanValue("example")) {
                    example = order;
                } else if (teacherId.equals(order.getString("teacher")) && "corrected".equals(order.getString("status"))
                        && !order.getBooleanValue("deleted")
                        && (before == null || before.isEmpty() || order.getString("orders_time").compareTo(before) < 0)) {
                    corrected.add(order);
                }
            }
            sortBy(corrected, "orders_time");
            JSONArray results = new JSONArray();
            int page = intOf(p.get("page"), 1);
            // The correction example leads the first page.
            if (page == 1 && example != null) {
                results.add(item(api, example));
            }
            for (JSONObject order : page(corrected, 1, 10)) {
                results.add(item(api, order));
            }
            return ApiServer.ok(results);
        }
        if (action.equals("getRejectContentList")) {
            JSONArray results = new JSONArray();
            for (Object reason : api.data().getJSONArray("homework_reject_reasons")) {
                JSONObject item = new JSONObject();
                item.put("reject_content", reason);
                results.add(item);
            }
            return ApiServer.ok(results);
        }
        if (action.equals("teacherCommentList")) {
            return ApiServer.ok(api.data().getJSONArray("homework_comments"));
        }
        String id = p.containsKey("homework_id") ? p.get("homework_id") : p.get("id");
        JSONObject order = order(api, id);
        if (order == null) {
            return action.matches("reciveOrderByTeacher|giveUpOrder|rejectHomework|delayEffectiveTime|insertHomeworkMark"
                    + "|reCorrectHomework|studentHomeworkDetail|delCorrectHomework|teacherCommentStudentHomework")
                    ? ApiServer.error(5011, "作业不存在") : null;
        }
        String status = order.getString("status");
        boolean mine = teacherId.equals(order.getString("teacher"));
        if (action.equals("reciveOrderByTeacher")) {
            if (teacher.getJSONObject("user").getIntValue("is_coach") != 1) {
                return ApiServer.error(5017, "您还没有作业批改资质, 请先申请");
            }
            if (!"waiting".equals(status)) {
                return ApiServer.error(5011, mine ? "您已接下这份作业" : "这份作业已被其他老师接单");
            }
            order.put("status", "correcting");
            order.put("teacher", teacherId);
            order.put("taken_at", System.currentTimeMillis());
            order.put("delays", 0);
            return ApiServer.ok("");
        }
        if (action.equals("studentHomeworkDetail")) {
            if (!mine && !order.getBooleanValue("example")) {
                return ApiServer.error(5012, "这不是您批改的作业");
            }
            return ApiServer.ok(detail(api, order));
        }
        if (action.equals("delCorrectHomework")) {
            if (!mine || !"corrected".equals(status)) {
                return ApiServer.error(5012, "只能删除自己的批改记录");
            }
            order.put("deleted", true);
            return ApiServer.ok("");
        }
        if (action.equals("reCorrectHomework")) {
            if (!mine || !"corrected".equals(status)) {
                return ApiServer.error(5012, "这不是您批改的作业");
            }
            return mark(api, order, p.get("mark_set"));
        }
        if (action.equals("teacherCommentStudentHomework")) {
            if (!mine || !"corrected".equals(status)) {
                return ApiServer.error(5012, "这不是您批改的作业");
            }
            if (!order.getString("comment_id").isEmpty() || !order.getString("custom_comment").isEmpty()) {
                return ApiServer.error(5013, "已经评价过了");
            }
            order.put("comment_id", p.get("comment_id") == null ? "" : p.get("comment_id"));
            order.put("custom_comment", p.get("custom_learn_comment") == null ? "" : p.get("custom_learn_comment"));
            return ApiServer.ok("");
        }
        // The rest act on an order that this teacher is correcting.
        if (!action.matches("giveUpOrder|rejectHomework|delayEffectiveTime|insertHomeworkMark")) {
            return null;
        }
        if (!mine || !"correcting".equals(status)) {
            return ApiServer.error(5012, "您没有接下这份作业");
        }
        if (action.equals("giveUpOrder")) {
            order.put("status", "waiting");
            order.put("teacher", "");
            return ApiServer.ok("");
        }
        if (action.equals("rejectHomework")) {
            String reason = p.get("reject_reason");
            if (reason == null || reason.trim().isEmpty()) {
                return ApiServer.error(5014, "请输入驳回原因");
            }
            order.put("status", "rejected");
            order.put("reject_reason", reason);
            return ApiServer.ok("");
        }
        if (action.equals("delayEffectiveTime")) {
            if (order.getIntValue("delays") >= MAX_DELAYS) {
                return ApiServer.error(5015, "延时次数已用完");
            }
            order.put("delays", order.getIntValue("delays") + 1);
            long end = order.getLongValue("taken_at")
                    + 1000L * (CORRECT_SECONDS + DELAY_SECONDS * order.getIntValue("delays"));
            JSONObject delay = new JSONObject();
            delay.put("delayTime", (int) Math.max(0, (end - System.currentTimeMillis()) / 1000));
            return ApiServer.ok(delay);
        }
        // insertHomeworkMark
        JSONObject answer = mark(api, order, p.get("mark_set"));
        if (answer.getIntValue("err_no") == 0) {
            order.put("status", "corrected");
            order.put("orders_time", now());
            order.put("comment_id", "");
            order.put("custom_comment", "");
        }
        return answer;
    }

    /**
     * mark_set: {page id: [{type, resource_url, location_info, original_url, rank}]}, type 1 the
     * corrected page's picture, 2 a voice and 3 a video marker; every page must be there.
     */
    private JSONObject mark(ApiServer api, JSONObject order, String markSet) {
        JSONObject marks;
        try {
            marks = JSON.parseObject(markSet);
        } catch (RuntimeException e) {
            marks = null;
        }
        if (marks == null) {
            return ApiServer.error(5016, "批改数据不完整");
        }
        for (Object o : order.getJSONArray("pages")) {
            if (!marks.containsKey(((JSONObject) o).getString("id"))) {
                return ApiServer.error(5016, "批改数据不完整");
            }
        }
        for (Object o : order.getJSONArray("pages")) {
            JSONObject page = (JSONObject) o;
            JSONArray resources = new JSONArray();
            page.put("correct_img_url", "");
            for (Object r : marks.getJSONArray(page.getString("id"))) {
                JSONObject mark = (JSONObject) r;
                if ("1".equals(mark.getString("type"))) {
                    page.put("correct_img_url", mark.getString("resource_url"));
                }
                JSONObject resource = new JSONObject();
                resource.put("id", api.nextId());
                resource.put("type", mark.getString("type"));
                resource.put("resource_url", mark.getString("resource_url"));
                resource.put("original_url", mark.getString("original_url"));
                resource.put("location_info", mark.getString("location_info"));
                resource.put("rank", mark.getString("rank"));
                resources.add(resource);
            }
            page.put("resources", resources);
        }
        return ApiServer.ok("");
    }

    /** A row of the plaza or of the history. */
    private static JSONObject item(ApiServer api, JSONObject order) {
        JSONObject item = new JSONObject();
        item.put("id", order.getString("id"));
        item.put("user_name", api.student(order.getString("student")).getString("full_name"));
        item.put("subject_name", order.getString("subject_name"));
        item.put("create_time", order.getString("create_time"));
        item.put("note", order.getString("note"));
        item.put("orders_time", order.getString("orders_time"));
        item.put("share_homework_notice", order.getString("share_homework_notice"));
        JSONArray pages = new JSONArray();
        for (Object o : order.getJSONArray("pages")) {
            JSONObject page = new JSONObject();
            page.put("id", ((JSONObject) o).getString("id"));
            page.put("img_url", ((JSONObject) o).getString("img_url"));
            pages.add(page);
        }
        item.put("img_url", pages);
        return item;
    }

    private static JSONObject detail(ApiServer api, JSONObject order) {
        JSONObject student = api.student(order.getString("student"));
        JSONObject detail = new JSONObject();
        detail.put("homework_id", order.getString("id"));
        detail.put("grade_id", order.getString("grade_id"));
        detail.put("subject_id", order.getString("subject_id"));
        detail.put("note", order.getString("note"));
        detail.put("user_id", student.getString("id"));
        detail.put("student_code", student.getString("user_code"));
        detail.put("teacher_code", "");
        detail.put("type", "1");
        String commented = order.getString("comment_id");
        detail.put("comment_status", commented == null || commented.isEmpty() ? "0" : "1");
        JSONArray source = new JSONArray();
        for (Object o : order.getJSONArray("pages")) {
            JSONObject page = (JSONObject) o;
            JSONObject s = new JSONObject();
            s.put("img_url", page.getString("img_url"));
            s.put("correct_img_url", page.getString("correct_img_url"));
            JSONArray resources = new JSONArray();
            if (page.getJSONArray("resources") != null) {
                for (Object r : page.getJSONArray("resources")) {
                    JSONObject resource = (JSONObject) ((JSONObject) r).clone();
                    resource.put("homework_img_id", page.getString("id"));
                    resources.add(resource);
                }
            }
            s.put("imgResource", resources);
            source.add(s);
        }
        detail.put("source", source);
        return detail;
    }

    static JSONObject order(ApiServer api, String id) {
        for (Object o : api.data().getJSONArray("homework_orders")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Newest first by the given time field. */
    private static void sortBy(List<JSONObject> list, final String field) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString(field).compareTo(a.getString(field));
            }
        });
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static int intOf(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Paper homework: saved papers assigned to students, their answer sheets and marking. */
    static final class PaperHomework {

        private static final String TIME = "yyyy-MM-dd HH:mm:ss";

        private PaperHomework() {
        }

        static JSONObject answer(ApiServer api, String action, Map<String, String> p, String teacherId) {
            JSONObject data = api.data();
            if (action.equals("getPaperFileList")) {
                List<JSONObject> papers = new ArrayList<JSONObject>();
                String name = p.get("search_name");
                for (JSONObject paper : papers(data, teacherId)) {
                    if (name == null || paper.getString("paper_name").contains(name)) {
                        papers.add(paper);
                    }
                }
                sortBy(papers, "create_time");
                JSONArray content = new JSONArray();
                for (JSONObject paper : page(papers, intOf(p.get("Page"), 1), intOf(p.get("Size"), 20))) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[] {"id", "paper_name", "create_time", "subject_id", "zf", "cssj"}) {
                        row.put(key, paper.getString(key));
                    }
                    row.put("score_set", paper.getString("zf"));
                    content.add(row);
                }
                JSONObject answer = ApiServer.ok("");
                answer.remove("results");
                if (content.isEmpty()) {
                    answer.put("success_response", new JSONArray());
                } else {
                    JSONObject list = new JSONObject();
                    list.put("paper_content", content);
                    answer.put("success_response", list);
                }
                return answer;
            }
            if (action.equals("getPapersDetail")) {
                JSONObject paper = paper(data, teacherId, p.get("id"));
                if (paper == null) {
                    return ApiServer.error(4004, "试卷不存在");
                }
                JSONObject detail = new JSONObject();
                detail.put("id", paper.getString("id"));
                detail.put("paper_name", paper.getString("paper_name"));
                detail.put("paper_stract", paper.getJSONObject("paper_json"));
                return success(detail);
            }
            if (action.equals("listClassApp")) {
                JSONArray classes = new JSONArray();
                for (Object o : data.getJSONArray("class_rooms")) {
                    JSONObject room = (JSONObject) o;
                    if (!teacherId.equals(room.getString("teacher_id"))) {
                        continue;
                    }
                    JSONArray students = new JSONArray();
                    for (Object m : room.getJSONArray("members")) {
                        JSONObject student = api.student(((JSONObject) m).getString("student_id"));
                        JSONObject info = new JSONObject();
                        info.put("studentid", student.getString("id"));
                        info.put("s_full_name", student.getString("full_name"));
                        info.put("pic", student.getString("pic"));
                        students.add(info);
                    }
                    JSONObject bean = new JSONObject();
                    bean.put("classid", room.getString("id"));
                    bean.put("class_name", room.getString("class_name"));
                    bean.put("studentInfo", students);
                    classes.add(bean);
                }
                return success(classes);
            }
            if (action.equals("get_homepage")) {
                List<JSONObject> found = new ArrayList<JSONObject>();
                String name = p.get("work_name");
                for (Object o : data.getJSONArray("homework_paper_homeworks")) {
                    JSONObject homework = (JSONObject) o;
                    if (teacherId.equals(homework.getString("teacher"))
                            && (name == null || homework.getString("title").contains(name))) {
                        found.add(homework);
                    }
                }
                sortBy(found, "create_time");
                JSONArray list = new JSONArray();
                for (JSONObject homework : page(found, intOf(p.get("page"), 1), intOf(p.get("size"), 10))) {
                    int submitted = 0;
                    int corrected = 0;
                    JSONArray answers = homework.getJSONArray("answers");
                    for (Object a : answers) {
                        submitted += ((JSONObject) a).getIntValue("submit_status");
                        corrected += ((JSONObject) a).getIntValue("correct_status");
                    }
                    JSONObject item = new JSONObject();
                    item.put("id", homework.getString("id"));
                    item.put("title", homework.getString("title"));
                    item.put("create_time", String.valueOf(millis(homework.getString("create_time")) / 1000));
                    item.put("sub_time", String.valueOf(millis(homework.getString("sub_time")) / 1000));
                    item.put("class_id", homework.getString("class_id"));
                    item.put("is_submit", "已交:" + submitted);
                    item.put("is_correct", "未交:" + (answers.size() - submitted));
                    item.put("correct", "未批:" + (submitted - corrected));
                    item.put("to_obj", homework.getString("class_name"));
                    item.put("score", homework.getString("score"));
                    list.add(item);
                }
                JSONObject result = new JSONObject();
                result.put("list", list);
                return success(result);
            }
            if (action.equals("createHomework")) {
                return create(api, p, teacherId);
            }
            if (action.equals("homework_detail")) {
                JSONObject homework = homework(data, teacherId, p.get("homework_id"));
                if (homework == null) {
                    return ApiServer.error(4004, "作业不存在");
                }
                JSONArray answers = new JSONArray();
                int submitted = 0;
                int corrected = 0;
                for (Object o : homework.getJSONArray("answers")) {
                    JSONObject sheet = (JSONObject) o;
                    submitted += sheet.getIntValue("submit_status");
                    corrected += sheet.getIntValue("correct_status");
                    JSONObject row = sheetOf(api, homework, sheet);
                    String time = sheet.getString("submit_time");
                    row.put("submit_time", time == null || time.isEmpty() ? "0" : String.valueOf(millis(time) / 1000));
                    row.put("create_time", String.valueOf(millis(homework.getString("create_time")) / 1000));
                    row.put("full_name", api.student(sheet.getString("student")).getString("full_name"));
                    answers.add(row);
                }
                JSONObject other = new JSONObject();
                other.put("class_name", homework.getString("class_name"));
                other.put("title", homework.getString("title"));
                other.put("create_time", String.valueOf(millis(homework.getString("create_time")) / 1000));
                other.put("sub_time", String.valueOf(millis(homework.getString("sub_time")) / 1000));
                other.put("testpaper_id", homework.getString("paper_id"));
                other.put("count_s_all", String.valueOf(answers.size()));
                other.put("count_s_status_1", String.valueOf(submitted));
                other.put("count_s_status_0", String.valueOf(answers.size() - submitted));
                other.put("count_s_total", String.valueOf(corrected));
                JSONObject results = new JSONObject();
                results.put("homeworkAnswer", answers);
                results.put("homeworkOther", other);
                return ApiServer.ok(results);
            }
            // The rest act on one student's answer sheet.
            JSONObject homework = null;
            JSONObject sheet = null;
            for (Object o : data.getJSONArray("homework_paper_homeworks")) {
                JSONObject h = (JSONObject) o;
                if (!teacherId.equals(h.getString("teacher"))) {
                    continue;
                }
                for (Object a : h.getJSONArray("answers")) {
                    JSONObject s = (JSONObject) a;
                    if (s.getString("id").equals(p.get("homework_answerid"))
                            || (h.getString("id").equals(p.get("homework_id")) && s.getString("student").equals(p.get("student_id")))) {
                        homework = h;
                        sheet = s;
                    }
                }
            }
            if (sheet == null) {
                return ApiServer.error(4004, "没有这份作业");
            }
            if (action.equals("remind")) {
                if (sheet.getIntValue("submit_status") == 1) {
                    return ApiServer.error(4005, "学生已经交了作业");
                }
                sheet.put("remind", 1);
                return success(1);
            }
            if (action.equals("viewCorrect")) {
                if (sheet.getIntValue("submit_status") != 1) {
                    return ApiServer.error(4005, "学生还没有交作业");
                }
                JSONObject results = new JSONObject();
                results.put("questions", questions(data, homework));
                results.put("answer_info", answerInfo(homework, sheet, false));
                results.put("homework_answer", sheetOf(api, homework, sheet));
                return ApiServer.ok(results);
            }
            if (action.equals("preview")) {
                JSONObject answer = ApiServer.ok("");
                answer.remove("results");
                StringBuilder ids = new StringBuilder();
                for (Object id : homework.getJSONArray("questions")) {
                    ids.append(ids.length() == 0 ? "" : ",").append(id);
                }
                answer.put("question_id", ids.toString());
                JSONObject row = sheetOf(api, homework, sheet);
                String time = sheet.getString("submit_time");
                row.put("submit_time", time == null || time.isEmpty() ? "0" : String.valueOf(millis(time) / 1000));
                answer.put("homework_answer", row);
                answer.put("answer_info", answerInfo(homework, sheet, true));
                return answer;
            }
            if (action.equals("correct")) {
                if (sheet.getIntValue("submit_status") != 1) {
                    return ApiServer.error(4005, "学生还没有交作业");
                }
                JSONArray marks;
                try {
                    marks = JSON.parseArray(p.get("ch_givescore"));
                } catch (RuntimeException e) {
                    marks = null;
                }
                if (marks == null) {
                    return ApiServer.error(4006, "批改数据有误");
                }
                JSONObject byQuestion = new JSONObject();
                int total = 0;
                for (Object o : marks) {
                    JSONObject mark = (JSONObject) o;
                    JSONObject kept = new JSONObject();
                    kept.put("ch_score", mark.getString("ch_score"));
                    kept.put("judging_text", mark.getString("judging_text"));
                    kept.put("is_right", mark.getString("is_right"));
                    byQuestion.put(mark.getString("origDocID"), kept);
                    total += intOf(mark.getString("ch_score"), 0);
                }
                sheet.put("marks", byQuestion);
                sheet.put("score", String.valueOf(total));
                sheet.put("remark", p.get("remark") == null ? "" : p.get("remark"));
                sheet.put("correct_status", 1);
                return success(1);
            }
            return null;
        }

        /** make_work: [{"class_id": ...}, {"student_ids": "a,b"}]; each student gets an answer sheet. */
        private static JSONObject create(ApiServer api, Map<String, String> p, String teacherId) {
            JSONObject data = api.data();
            JSONObject paper = paper(data, teacherId, p.get("id"));
            if (paper == null) {
                return ApiServer.error(4004, "试卷不存在");
            }
            String title = p.get("paper_name");
            if (title == null || title.trim().isEmpty()) {
                return ApiServer.error(4001, "作业名称不能为空");
            }
            long due;
            try {
                due = new SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(p.get("sub_time")).getTime();
            } catch (Exception e) {
                return ApiServer.error(4002, "请选择提交时间");
            }
            String classId = "";
            List<String> students = new ArrayList<String>();
            try {
                for (Object o : JSON.parseArray(p.get("make_work"))) {
                    JSONObject target = (JSONObject) o;
                    if (target.containsKey("class_id")) {
                        classId = target.getString("class_id");
                    }
                    if (target.containsKey("student_ids")) {
                        for (String id : target.getString("student_ids").split(",")) {
                            if (!id.trim().isEmpty() && api.student(id.trim()) != null) {
                                students.add(id.trim());
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                students.clear();
            }
            JSONObject room = null;
            for (Object o : data.getJSONArray("class_rooms")) {
                if (((JSONObject) o).getString("id").equals(classId) && teacherId.equals(((JSONObject) o).getString("teacher_id"))) {
                    room = (JSONObject) o;
                }
            }
            if (room == null || students.isEmpty()) {
                return ApiServer.error(4003, "请选择布置对象");
            }
            JSONArray questions = new JSONArray();
            JSONObject body = paper.getJSONObject("paper_json").getJSONObject("test_paper_body");
            for (String volume : new String[] {"first_volume_content", "second_volume_content"}) {
                JSONArray items = body.getJSONArray(volume);
                for (int i = 0; items != null && i < items.size(); i++) {
                    for (String id : items.getJSONObject(i).getString("question_item").split("_")) {
                        if (!id.isEmpty()) {
                            questions.add(id);
                        }
                    }
                }
            }
            // The total is shared out over the questions, what is left over to the last.
            int total = intOf(p.get("score"), 0);
            JSONObject scores = new JSONObject();
            for (int i = 0; i < questions.size(); i++) {
                int share = total / questions.size() + (i == questions.size() - 1 ? total % questions.size() : 0);
                scores.put(questions.getString(i), String.valueOf(share));
            }
            JSONArray answers = new JSONArray();
            for (String student : students) {
                JSONObject sheet = new JSONObject();
                sheet.put("id", api.nextId());
                sheet.put("student", student);
                sheet.put("submit_status", 0);
                sheet.put("correct_status", 0);
                sheet.put("submit_time", "");
                sheet.put("remind", 0);
                sheet.put("score", "");
                sheet.put("remark", "");
                sheet.put("answers", new JSONObject());
                sheet.put("marks", new JSONObject());
                answers.add(sheet);
            }
            JSONObject homework = new JSONObject();
            homework.put("id", api.nextId());
            homework.put("teacher", teacherId);
            homework.put("paper_id", paper.getString("id"));
            homework.put("title", title.trim());
            homework.put("subject_id", p.get("subject_id"));
            homework.put("score", String.valueOf(total));
            homework.put("test_time", p.get("test_time"));
            homework.put("remark", p.get("remark"));
            homework.put("create_time", new SimpleDateFormat(TIME).format(new Date()));
            homework.put("sub_time", new SimpleDateFormat(TIME).format(new Date(due)));
            homework.put("class_id", classId);
            homework.put("class_name", room.getString("class_name"));
            homework.put("questions", questions);
            homework.put("scores", scores);
            homework.put("answers", answers);
            data.getJSONArray("homework_paper_homeworks").add(0, homework);
            return success(homework.getString("id"));
        }

        private static JSONObject sheetOf(ApiServer api, JSONObject homework, JSONObject sheet) {
            JSONObject row = new JSONObject();
            row.put("id", sheet.getString("id"));
            row.put("homework_id", homework.getString("id"));
            row.put("student_id", sheet.getString("student"));
            row.put("submit_status", sheet.getIntValue("submit_status"));
            row.put("correct_status", sheet.getIntValue("correct_status"));
            row.put("submit_time", sheet.getString("submit_time"));
            row.put("score", sheet.getString("score"));
            row.put("remind", sheet.getIntValue("remind"));
            row.put("remark", sheet.getString("remark"));
            row.put("zf", intOf(homework.getString("score"), 0));
            return row;
        }

        /** The student's answer to each question, with the teacher's marks where asked. */
        private static JSONObject answerInfo(JSONObject homework, JSONObject sheet, boolean withMarks) {
            JSONObject info = new JSONObject();
            for (Object id : homework.getJSONArray("questions")) {
                JSONObject given = sheet.getJSONObject("answers").getJSONObject((String) id);
                JSONObject item = new JSONObject();
                item.put("test_id", id);
                item.put("answer", text(given, "answer"));
                item.put("answer_pic", text(given, "answer_pic"));
                item.put("answer_voi", text(given, "answer_voi"));
                item.put("set_score", homework.getJSONObject("scores").getString((String) id));
                item.put("sub_array", new JSONArray());
                JSONObject mark = sheet.getJSONObject("marks").getJSONObject((String) id);
                if (withMarks) {
                    item.put("ch_score", text(mark, "ch_score"));
                    item.put("judging_text", text(mark, "judging_text"));
                }
                info.put((String) id, item);
            }
            return info;
        }

        private static String text(JSONObject object, String key) {
            return object == null || object.getString(key) == null ? "" : object.getString(key);
        }

        /** The homework's questions from the question bank, in the paper's order. */
        private static JSONArray questions(JSONObject data, JSONObject homework) {
            JSONArray found = new JSONArray();
            for (Object id : homework.getJSONArray("questions")) {
                for (Object o : data.getJSONArray("question_bank")) {
                    if (((JSONObject) o).getString("origDocID").equals(id)) {
                        found.add(o);
                    }
                }
            }
            return found;
        }

        private static List<JSONObject> papers(JSONObject data, String teacherId) {
            List<JSONObject> papers = new ArrayList<JSONObject>();
            for (String key : new String[] {"question_saved_papers", "homework_papers"}) {
                JSONArray saved = data.getJSONArray(key);
                for (int i = 0; saved != null && i < saved.size(); i++) {
                    if (teacherId.equals(saved.getJSONObject(i).getString("teacher"))) {
                        papers.add(saved.getJSONObject(i));
                    }
                }
            }
            return papers;
        }

        private static JSONObject paper(JSONObject data, String teacherId, String id) {
            for (JSONObject paper : papers(data, teacherId)) {
                if (paper.getString("id").equals(id)) {
                    return paper;
                }
            }
            return null;
        }

        private static JSONObject homework(JSONObject data, String teacherId, String id) {
            for (Object o : data.getJSONArray("homework_paper_homeworks")) {
                JSONObject homework = (JSONObject) o;
                if (homework.getString("id").equals(id) && teacherId.equals(homework.getString("teacher"))) {
                    return homework;
                }
            }
            return null;
        }

        /** These endpoints answer in "success_response". */
        private static JSONObject success(Object value) {
            JSONObject answer = ApiServer.ok("");
            answer.remove("results");
            answer.put("success_response", value);
            return answer;
        }

        private static long millis(String time) {
            try {
                return new SimpleDateFormat(TIME).parse(time).getTime();
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
