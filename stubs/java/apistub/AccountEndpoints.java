/*
 * API stand-in (see ApiServer): start, account and session, settings.
 * Codes sent to a phone or a mailbox are kept in the data ("account_sms", "account_email_codes")
 * where they stand for the message the teacher receives; an image captcha is drawn to a PNG file.
 * Data (stubs/data/account.json): rows that belong to a teacher carry the teacher's id (info.id)
 * under "teacher", which stays when the teacher changes the login mobile.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountEndpoints implements ApiServer.Endpoints {

    /** The same email is sent a code at most once in this time. */
    private static final long EMAIL_CODE_INTERVAL = 60 * 1000L;
    /** The notice switches of /v1/setting/notice_sms/. */
    private static final String[] NOTICE_FIELDS = {"order_add_status_t", "order_pay_status_t",
            "order_cancel_status_t", "course_appointment_status_t", "course_confirm_status_t",
            "course_cancel_status_t", "course_day_before_status_t", "course_hour_before_status_t",
            "money_status_t", "message_status_t"};
    /** Lit segments (a top, b, c right, d bottom, e, f left, g middle) of each digit. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg",
            "abc", "abcdefg", "abcdfg"};

    private final Random random = new SecureRandom();
    private File captchaDir;

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        JSONObject data = api.data();
        if (path.equals("/v1/login/do_login")) {
            JSONObject teacher = byAccount(api, p.get("mobile"));
            if (teacher == null || !teacher.getString("pass").equals(p.get("pass"))) {
                return ApiServer.error(2001, "手机号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            data.getJSONObject("tokens").put(token, teacher.getString("mobile"));
            return ApiServer.ok(userInfo(teacher, token));
        }
        if (path.equals("/v1/login/re_login")) {
            JSONObject teacher = api.teacherByToken(p.get("token"));
            if (teacher == null) {
                return ApiServer.error(2100, "登录已过期，请重新登录");
            }
            return ApiServer.ok(userInfo(teacher, p.get("token")));
        }
        if (path.equals("/v1/optimize/optimize/controlInterfaceVersion")) {
            return ApiServer.ok(data.getJSONArray("interface_versions"));
        }
        if (path.equals("/v1/optimize/optimize/getNewVersion")) {
            return ApiServer.ok(data.getJSONObject("app_version"));
        }
        if (path.equals("/v1/user/verify/getVerifyCode")) {
            return captcha(data);
        }
        if (path.equals("/v1/user/verify/checkAndSentMessage")) {
            // A code for a new account's number: registering, or changing the login number.
            if (!checkCaptcha(data, p)) {
                return ApiServer.error(4001, "图形验证码错误");
            }
            if (api.teacherByMobile(p.get("mobile")) != null) {
                return ApiServer.error(3058, "手机号码已经存在");
            }
            return sendSms(data, p.get("mobile"));
        }
        if (path.equals("/v1/user/verify/sent_verifyforget")) {
            if (!checkCaptcha(data, p)) {
                return ApiServer.error(4001, "图形验证码错误");
            }
            if (api.teacherByMobile(p.get("mobile")) == null) {
                return ApiServer.error(3060, "该手机号未注册");
            }
            return sendSms(data, p.get("mobile"));
        }
        if (path.equals("/v1/user/register/do_register")) {
            return register(api, p);
        }
        if (path.equals("/v1/login/forget_pass")) {
            JSONObject teacher = api.teacherByMobile(p.get("mobile"));
            if (teacher == null) {
                return ApiServer.error(3060, "该手机号未注册");
            }
            if (!useSms(data, p.get("verify_token"), p.get("mobile"), p.get("verify"))) {
                return ApiServer.error(4002, "验证码错误");
            }
            return setPass(teacher, p);
        }
        if (path.equals("/v1/login/forget_pass_email")) {
            // The account is the email; the app sends it as "mobile".
            JSONObject teacher = byEmail(api, p.get("mobile"));
            if (teacher == null) {
                return ApiServer.error(3060, "该邮箱未绑定账号");
            }
            if (!useEmailCode(data, p.get("mobile"), p.get("verify"))) {
                return ApiServer.error(9991, "验证码错误");
            }
            return setPass(teacher, p);
        }
        if (path.equals("/v1/setting/bindingemail/SendVerifyEmailCode")
                || path.equals("/v1/setting/bindingemail/SendVerifyEmailCodeV1")) {
            return sendEmailCode(data, p.get("email"));
        }
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        JSONObject info = teacher.getJSONObject("info");
        String id = info.getString("id");
        if (path.equals("/v1/user/exits/exits_user")) {
            data.getJSONObject("tokens").remove(p.get("token"));
            return ApiServer.ok(new JSONObject());
        }
        if (path.equals("/v1/setting/changemobile/check_pass")) {
            if (!teacher.getString("pass").equals(p.get("pass"))) {
                return ApiServer.error(4750, "密码不正确");
            }
            return ApiServer.ok(new JSONObject());
        }
        if (path.equals("/v1/setting/changemobile/change_mobile")) {
            return changeMobile(api, teacher, p);
        }
        if (path.equals("/v1/setting/bindingemail/verifyEmailCode")) {
            String email = p.get("email");
            JSONObject owner = byEmail(api, email);
            if (owner != null && owner != teacher) {
                return ApiServer.error(9993, "该邮箱已绑定其他账号");
            }
            if (!useEmailCode(data, email, p.get("verify"))) {
                return ApiServer.error(9991, "验证码错误");
            }
            info.put("email", email);
            return ApiServer.ok(new JSONObject());
        }
        if (path.startsWith("/v1/setting/ask_set/") && !path.endsWith("/grade_subject_sets")) {
            return askSubjects(api, path.substring("/v1/setting/ask_set/".length()), id, p);
        }
        if (path.startsWith("/v1/setting/notice_sms/")) {
            return noticeSms(api, path.substring("/v1/setting/notice_sms/".length()), id, p);
        }
        if (path.startsWith("/v1/setting/free_disturb_time_set/")) {
            return quietTimes(api, path.substring("/v1/setting/free_disturb_time_set/".length()), id, p);
        }
        if (path.equals("/v1/setting/message/messageSend")) {
            String content = p.get("content");
            if (content == null || content.trim().isEmpty()) {
                return ApiServer.error(3051, "反馈内容不能为空");
            }
            JSONObject feedback = new JSONObject();
            feedback.put("id", api.nextId());
            feedback.put("teacher", id);
            feedback.put("content", content.trim());
            feedback.put("create_time", now());
            data.getJSONArray("account_feedback").add(feedback);
            return ApiServer.ok(new JSONObject());
        }
        return null;
    }

    private static JSONObject userInfo(JSONObject teacher, String token) {
        JSONObject user = new JSONObject();
        user.putAll(teacher.getJSONObject("user"));
        user.put("mobile", teacher.getString("mobile"));
        user.put("token", token);
        return user;
    }

    /** A teacher by login mobile, or by the email bound to the account. */
    private static JSONObject byAccount(ApiServer api, String account) {
        JSONObject teacher = api.teacherByMobile(account);
        return teacher != null ? teacher : byEmail(api, account);
    }

    private static JSONObject byEmail(ApiServer api, String email) {
        if (email == null || email.isEmpty()) {
            return null;
        }
        for (Object o : api.data().getJSONArray("teachers")) {
            JSONObject teacher = (JSONObject) o;
            if (email.equalsIgnoreCase(teacher.getJSONObject("info").getString("email"))) {
                return teacher;
            }
        }
        return null;
    }

    private static JSONObject setPass(JSONObject teacher, Map<String, String> p) {
        String pass = p.get("pass");
        if (pass == null || !pass.equals(p.get("pass2"))) {
            return ApiServer.error(3002, "两次密码不一致");
        }
        if (pass.length() < 6) {
            return ApiServer.error(3001, "密码最少六位");
        }
        teacher.put("pass", pass);
        return ApiServer.ok(new JSONObject());
    }

    // ---- codes ----

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private JSONObject captcha(JSONObject data) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String code = digits(4);
        data.getJSONObject("account_captchas").put(token, code);
        JSONObject results = new JSONObject();
        results.put("captcha_token", token);
        results.put("img_url", captchaImage(token, code));
        return ApiServer.ok(results);
    }

    /** A captcha answers once, right or wrong. */
    private static boolean checkCaptcha(JSONObject data, Map<String, String> p) {
        String token = p.get("captcha_token");
        String code = token == null ? null : (String) data.getJSONObject("account_captchas").remove(token);
        return code != null && code.equals(p.get("captcha"));
    }

    /** The captcha's digits drawn as segments; its file URL, or "" where it can't be written. */
    private String captchaImage(String token, String code) {
        BufferedImage image = new BufferedImage(8 + 24 * code.length(), 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            String lit = SEGMENTS[code.charAt(i) - '0'];
            int x = 8 + 24 * i;
            int[][] bars = {{x, 5, 15, 3}, {x + 12, 5, 3, 16}, {x + 12, 19, 3, 16}, {x, 32, 15, 3},
                {x, 19, 3, 16}, {x, 5, 3, 16}, {x, 19, 15, 3}};
            for (int s = 0; s < bars.length; s++) {
                if (lit.indexOf('a' + s) >= 0) {
                    g.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        try {
            if (captchaDir == null) {
                captchaDir = Files.createTempDirectory("captcha").toFile();
                captchaDir.deleteOnExit();
            }
            File file = new File(captchaDir, token + ".png");
            file.deleteOnExit();
            javax.imageio.ImageIO.write(image, "png", file);
            return "file://" + file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    private JSONObject sendSms(JSONObject data, String mobile) {
        JSONObject sms = new JSONObject();
        sms.put("mobile", mobile);
        sms.put("code", digits(6));
        sms.put("verify_token", UUID.randomUUID().toString().replace("-", ""));
        sms.put("time", now());
        data.getJSONArray("account_sms").add(sms);
        JSONObject results = new JSONObject();
        results.put("verify_token", sms.getString("verify_token"));
        return ApiServer.ok(results);
    }

    /** True, and the code is used up, where the code sent with this token to this mobile is given. */
    private static boolean useSms(JSONObject data, String token, String mobile, String code) {
        for (Iterator<Object> it = data.getJSONArray("account_sms").iterator(); it.hasNext(); ) {
            JSONObject sms = (JSONObject) it.next();
            if (sms.getString("verify_token").equals(token)) {
                if (sms.getString("mobile").equals(mobile) && sms.getString("code").equals(code)) {
                    it.remove();
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private JSONObject sendEmailCode(JSONObject data, String email) {
        if (email == null || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return ApiServer.error(9992, "邮箱格式不正确");
        }
        JSONArray codes = data.getJSONArray("account_email_codes");
        for (Iterator<Object> it = codes.iterator(); it.hasNext(); ) {
            JSONObject sent = (JSONObject) it.next();
            if (sent.getString("email").equalsIgnoreCase(email)) {
                if (System.currentTimeMillis() - sent.getLongValue("sent_at") < EMAIL_CODE_INTERVAL) {
                    return ApiServer.error(9991, "验证码获取太频繁");
                }
                it.remove();
            }
        }
        JSONObject sent = new JSONObject();
        sent.put("email", email);
        sent.put("code", digits(6));
        sent.put("sent_at", System.currentTimeMillis());
        codes.add(sent);
        return ApiServer.ok(new JSONObject());
    }

    private static boolean useEmailCode(JSONObject data, String email, String code) {
        for (Iterator<Object> it = data.getJSONArray("account_email_codes").iterator(); it.hasNext(); ) {
            JSONObject sent = (JSONObject) it.next();
            if (sent.getString("email").equalsIgnoreCase(email) && sent.getString("code").equals(code)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    // ---- accounts ----

    private JSONObject register(ApiServer api, Map<String, String> p) {
        String mobile = p.get("mobile");
        if (api.teacherByMobile(mobile) != null) {
            return ApiServer.error(3058, "手机号码已经存在");
        }
        if (!useSms(api.data(), p.get("verify_token"), mobile, p.get("verify"))) {
            return ApiServer.error(4002, "验证码错误");
        }
        String pass = p.get("pass");
        if (pass == null || !pass.equals(p.get("pass2"))) {
            return ApiServer.error(3002, "两次密码不一致");
        }
        if (pass.length() < 6) {
            return ApiServer.error(3001, "密码最少六位");
        }
        String id = api.nextId();
        JSONObject user = new JSONObject();
        user.put("uid", id);
        user.put("username", "t" + mobile);
        user.put("pwd", "chat" + digits(6));
        user.put("full_name", "");
        user.put("nick", "");
        user.put("pic", "");
        user.put("unit_t", "");
        user.put("sign_status", 0);
        user.put("is_coach", 0);
        user.put("class_request_nums", 0);
        user.put("pay_pass", "");
        JSONObject info = new JSONObject();
        info.put("id", id);
        for (String field : new String[] {"full_name", "name", "nick", "sex", "pic", "province", "city", "county",
            "unit_t", "school_t", "subject_id", "subject_name", "user_type", "email"}) {
            info.put(field, "");
        }
        info.put("mobile", mobile);
        info.put("score", "0");
        info.put("balance", "0.00");
        info.put("check", "0");
        info.put("perfect", 0);
        info.put("auth_status_t", "0");
        info.put("user_code", "T" + id);
        info.put("open_statu", "0");
        info.put("anonymous", "0");
        JSONObject teacher = new JSONObject();
        teacher.put("mobile", mobile);
        teacher.put("pass", pass);
        teacher.put("user", user);
        teacher.put("info", info);
        teacher.put("restlearn", "0");
        teacher.put("visitors", new JSONArray());
        teacher.put("friends", new JSONArray());
        api.data().getJSONArray("teachers").add(teacher);
        return ApiServer.ok(new JSONObject());
    }

    /**
     * The new number becomes the login; the teacher's sessions, and the rows and keys that other
     * areas file under the old number, follow it.
     */
    private static JSONObject changeMobile(ApiServer api, JSONObject teacher, Map<String, String> p) {
        String mobile = p.get("change_mobile");
        if (api.teacherByMobile(mobile) != null) {
            return ApiServer.error(3058, "手机号码已经存在");
        }
        if (!useSms(api.data(), p.get("verify_token"), mobile, p.get("verify"))) {
            return ApiServer.error(4002, "验证码错误");
        }
        String old = teacher.getString("mobile");
        teacher.put("mobile", mobile);
        teacher.getJSONObject("info").put("mobile", mobile);
        for (Object value : api.data().values()) {
            if (value instanceof JSONArray) {
                for (Object row : (JSONArray) value) {
                    if (row instanceof JSONObject && old.equals(((JSONObject) row).get("teacher"))) {
                        ((JSONObject) row).put("teacher", mobile);
                    }
                }
            } else if (value instanceof JSONObject) {
                JSONObject map = (JSONObject) value;
                if (map.containsKey(old)) {
                    map.put(mobile, map.remove(old));
                }
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (old.equals(entry.getValue())) {
                        entry.setValue(mobile);
                    }
                }
            }
        }
        return ApiServer.ok(new JSONObject());
    }

    // ---- settings ----

    /**
     * The subjects a teacher answers questions in, picked from the grades' subjects (the list that
     * grade_subject_sets answers: "wallet_grades", see WalletEndpoints).
     */
    private static JSONObject askSubjects(ApiServer api, String action, String teacher, Map<String, String> p) {
        JSONObject data = api.data();
        JSONArray grades = data.getJSONArray("wallet_grades");
        JSONArray rows = data.getJSONArray("account_ask_subjects");
        if (action.equals("get_ask_list")) {
            JSONArray mine = new JSONArray();
            for (Object o : rows) {
                JSONObject row = (JSONObject) o;
                if (row.getString("teacher").equals(teacher)) {
                    JSONObject item = new JSONObject();
                    item.put("id", row.getString("id"));
                    item.put("grade_id", row.getString("grade_id"));
                    item.put("subject_id", row.getString("subject_id"));
                    item.put("grade_name", row.getString("grade_name"));
                    item.put("subject_name", row.getString("subject_name"));
                    mine.add(item);
                }
            }
            return ApiServer.ok(mine);
        }
        if (action.equals("insert_data")) {
            String gradeId = p.get("grade_id");
            String subjectId = p.get("subject_id");
            for (Object o : grades) {
                JSONObject grade = (JSONObject) o;
                if (!grade.getString("grade_id").equals(gradeId)) {
                    continue;
                }
                for (Object s : grade.getJSONArray("subject").getJSONArray(0)) {
                    JSONObject subject = (JSONObject) s;
                    if (subject.getString("subject_id").equals(subjectId)) {
                        for (Object r : rows) {
                            JSONObject row = (JSONObject) r;
                            if (row.getString("teacher").equals(teacher) && row.getString("grade_id").equals(gradeId)
                                    && row.getString("subject_id").equals(subjectId)) {
                                return ApiServer.error(3051, "已选择该科目");
                            }
                        }
                        JSONObject row = new JSONObject();
                        row.put("id", api.nextId());
                        row.put("teacher", teacher);
                        row.put("grade_id", gradeId);
                        row.put("subject_id", subjectId);
                        row.put("grade_name", grade.getString("grade_name"));
                        row.put("subject_name", subject.getString("subject_name"));
                        rows.add(row);
                        return ApiServer.ok(new JSONObject());
                    }
                }
            }
            return ApiServer.error(2001, "缺少必传参数");
        }
        if (action.equals("del_ask_subject")) {
            for (Iterator<Object> it = rows.iterator(); it.hasNext(); ) {
                JSONObject row = (JSONObject) it.next();
                if (row.getString("teacher").equals(teacher) && row.getString("id").equals(p.get("ids"))) {
                    it.remove();
                    return ApiServer.ok(new JSONObject());
                }
            }
            return ApiServer.error(4251, "删除失败");
        }
        return null;
    }

    /** The teacher's SMS notice switches: one record, made by "add", then changed. */
    private static JSONObject noticeSms(ApiServer api, String action, String teacher, Map<String, String> p) {
        JSONArray records = api.data().getJSONArray("account_notice_sms");
        JSONObject mine = null;
        for (Object o : records) {
            if (((JSONObject) o).getString("user_id").equals(teacher)) {
                mine = (JSONObject) o;
            }
        }
        if (action.equals("get_notice_sms")) {
            if (mine == null) {
                return ApiServer.error(3055, "查找结果为空");
            }
            JSONArray list = new JSONArray();
            list.add(mine);
            return ApiServer.ok(list);
        }
        if (action.equals("add")) {
            if (mine != null) {
                return ApiServer.error(3051, "已经设置过短信通知");
            }
            mine = new JSONObject();
            mine.put("id", api.nextId());
            mine.put("user_id", teacher);
            mine.put("status", "1");
            mine.put("is_del", "0");
            mine.put("create_time", now());
            for (String field : NOTICE_FIELDS) {
                mine.put(field, "1".equals(p.get(field)) ? "1" : "0");
            }
            mine.put("update_time", now());
            records.add(mine);
            return ApiServer.ok(new JSONObject());
        }
        if (action.equals("notice_sms_sets")) {
            if (mine == null) {
                return ApiServer.error(3001, "设置失败");
            }
            for (String field : NOTICE_FIELDS) {
                if (p.containsKey(field)) {
                    mine.put(field, "1".equals(p.get(field)) ? "1" : "0");
                }
            }
            mine.put("update_time", now());
            return ApiServer.ok(new JSONObject());
        }
        return null;
    }

    /** The teacher's SMS do-not-disturb periods ("HH:mm:ss"); status 1 on, 0 off. */
    private static JSONObject quietTimes(ApiServer api, String action, String teacher, Map<String, String> p) {
        JSONArray periods = api.data().getJSONArray("account_quiet_times");
        if (action.equals("get_list")) {
            JSONArray mine = new JSONArray();
            for (Object o : periods) {
                if (((JSONObject) o).getString("teacher").equals(teacher)) {
                    mine.add(period((JSONObject) o));
                }
            }
            if (mine.isEmpty()) {
                return ApiServer.error(3054, "还没有设置免打扰时段");
            }
            int size = Math.max(1, parse(p.get("size"), 10));
            int from = (Math.max(1, parse(p.get("page"), 1)) - 1) * size;
            JSONArray page = new JSONArray();
            for (int i = from; i < mine.size() && i < from + size; i++) {
                page.add(mine.get(i));
            }
            return ApiServer.ok(page);
        }
        if (action.equals("free_disturb_time_add")) {
            String start = time(p.get("start_time"));
            String end = time(p.get("end_time"));
            if (start == null || end == null || start.equals(end)) {
                return ApiServer.error(3051, "时段不正确");
            }
            JSONObject period = new JSONObject();
            period.put("id", api.nextId());
            period.put("teacher", teacher);
            period.put("start_time", start);
            period.put("end_time", end);
            period.put("status", "0".equals(p.get("status")) ? "0" : "1");
            periods.add(period);
            return ApiServer.ok(new JSONObject());
        }
        JSONObject period = null;
        for (Object o : periods) {
            JSONObject row = (JSONObject) o;
            if (row.getString("teacher").equals(teacher) && row.getString("id").equals(p.get("id"))) {
                period = row;
            }
        }
        if (action.equals("free_disturb_time_edit")) {
            String start = time(p.get("start_time"));
            String end = time(p.get("end_time"));
            if (period == null || start == null || end == null || start.equals(end)) {
                return ApiServer.error(3001, "修改失败");
            }
            period.put("start_time", start);
            period.put("end_time", end);
            period.put("status", "0".equals(p.get("status")) ? "0" : "1");
            return ApiServer.ok(new JSONObject());
        }
        return null;
    }

    private static JSONObject period(JSONObject row) {
        JSONObject period = new JSONObject();
        period.put("id", row.getString("id"));
        period.put("start_time", row.getString("start_time"));
        period.put("end_time", row.getString("end_time"));
        period.put("status", row.getString("status"));
        return period;
    }

    /** "8:30" or "08:30:00" as "08:30:00"; null where it is no time of day. */
    private static String time(String text) {
        if (text == null || !text.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
            return null;
        }
        String[] parts = text.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        if (hour > 23 || minute > 59) {
            return null;
        }
        return String.format("%02d:%02d:%s", hour, minute, parts.length > 2 ? parts[2] : "00");
    }

    private static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
