/*
 * API stand-in (see ApiServer): correction tools, the homework plaza and paper homework.
 * Plaza orders (homework_orders) go waiting -> correcting (taken by one teacher) -> corrected,
 * or back to waiting when given up, or rejected.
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
                } else {
                    JSONObject resource = new JSONObject();
                    resource.put("id", api.nextId());
                    resource.put("type", mark.getString("type"));
                    resource.put("resource_url", mark.getString("resource_url"));
                    resource.put("original_url", mark.getString("original_url"));
                    resource.put("location_info", mark.getString("location_info"));
                    resource.put("rank", mark.getString("rank"));
                    resources.add(resource);
                }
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
}
