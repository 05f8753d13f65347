/*
 * API stand-in (see ApiServer): the me tab, the teacher's profile, reputation, content and
 * invitations. Also the lists the profile forms pick from (code lists, regions and schools,
 * subjects of a grade) and the file server's upload.
 * Data (stubs/data/profile.json): rows that belong to a teacher carry the teacher's mobile
 * under "teacher".
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ProfileEndpoints implements ApiServer.Endpoints {

    /** Fields of the teacher's info that /v1/user/myinfo/edit changes. */
    private static final List<String> EDITABLE = Arrays.asList("full_name", "sex", "degrees_t", "user_type",
            "edu_age_t", "unit_t", "school_t", "specialty_t", "special_t", "course_id_t", "subject_id",
            "subject_name", "experience_t", "achievements_t", "pic", "open_statu", "anonymous");
    /** Fields that the login answer (the teacher's "user") repeats. */
    private static final List<String> IN_USER = Arrays.asList("full_name", "pic", "unit_t");

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        JSONObject data = api.data();
        if (path.equals("/v1/user/helpinfo/get_detail")) {
            for (Object o : data.getJSONArray("profile_help_articles")) {
                JSONObject article = (JSONObject) o;
                if (article.getString("id").equals(p.get("id"))) {
                    JSONArray list = new JSONArray();
                    list.add(article);
                    return ApiServer.ok(list);
                }
            }
            return null;
        }
        if (path.equals("/v1/student/findteacher/getcodes")) {
            JSONArray codes = data.getJSONObject("profile_codes").getJSONArray(p.get("type_id"));
            return codes == null ? null : ApiServer.ok(codes);
        }
        if (path.equals("/v1/user/area/getSchollCountryList")) {
            return ApiServer.ok(data.getJSONArray("profile_provinces"));
        }
        if (path.equals("/v1/user/area/getAllCityList")) {
            return ApiServer.ok(data.getJSONArray("profile_cities"));
        }
        if (path.equals("/v1/user/area/getAllAddressList")) {
            return ApiServer.ok(data.getJSONArray("profile_counties"));
        }
        if (path.equals("/v1/user/area/getSchoolNameList")) {
            return ApiServer.ok(schools(data, p.get("region_id")));
        }
        if (path.equals("/v1/question/question/getGradeSubjectList")) {
            JSONArray subjects = data.getJSONObject("profile_grade_subjects").getJSONArray(p.get("grade_id"));
            if (subjects == null) {
                return ApiServer.error(3055, "该学段没有科目");
            }
            JSONObject section = new JSONObject();
            section.put("section", "科目");
            section.put("content", subjects);
            JSONArray sections = new JSONArray();
            sections.add(section);
            JSONObject answer = ApiServer.ok(sections);
            answer.put("success_response", sections);
            return answer;
        }
        if (path.equals("/upload/upload")) {
            String name = p.get("filename");
            if (name == null || name.isEmpty()) {
                return ApiServer.error(4001, "没有上传文件");
            }
            JSONObject file = new JSONObject();
            String url = api.keep("/files/" + api.nextId() + "/" + name, api.upload("filename"));
            String type = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
            file.put("name", name);
            file.put("url", url);
            file.put("type", type);
            file.put("ref_name", name);
            if (type.equalsIgnoreCase("amr")) {
                // a voice note, which the file server would convert to amr: it is one already
                file.put("amr_url", url);
            }
            return ApiServer.ok(file);
        }
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        JSONObject info = teacher.getJSONObject("info");
        String mobile = teacher.getString("mobile");
        if (path.equals("/v1/user/myinfo/get_myinfo") && p.get("id") != null) {
            // another user's page: a student's record
            JSONObject student = api.student(p.get("id"));
            if (student == null) {
                return ApiServer.error(3021, "该用户不存在");
            }
            JSONObject detail = new JSONObject();
            for (String key : Arrays.asList("id", "full_name", "nick", "pic", "user_code", "mobile", "sex",
                    "school_s", "address")) {
                detail.put(key, student.getString(key));
            }
            JSONArray list = new JSONArray();
            list.add(detail);
            return ApiServer.ok(list);
        }
        if (path.equals("/v1/user/myinfo/get_myinfo")) {
            JSONObject detail = (JSONObject) info.clone();
            detail.put("evaluation_num", String.valueOf(evaluations(data, mobile, null).size()));
            JSONArray list = new JSONArray();
            list.add(detail);
            return ApiServer.ok(list);
        }
        if (path.equals("/v1/student/studentinfo/info_list")) {
            JSONObject person = new JSONObject();
            person.put("name", info.getString("full_name"));
            person.put("full_name", info.getString("full_name"));
            person.put("mobile", info.getString("mobile"));
            person.put("pic", info.getString("pic"));
            person.put("user_code", info.getString("user_code"));
            person.put("balance", info.getString("balance"));
            person.put("restlearn", teacher.getString("restlearn"));
            return ApiServer.ok(person);
        }
        if (path.equals("/v1/user/sign/insert_sign")) {
            return sign(data, teacher);
        }
        if (path.equals("/v1/user/myinfo/edit")) {
            return edit(teacher, p);
        }
        if (path.startsWith("/v1/user/myinfo/auth_")) {
            return authenticate(path.substring("/v1/user/myinfo/auth_".length()), info, p);
        }
        if (path.equals("/v1/personal/evaluation/get_evaluations")) {
            return evaluations(api, mobile, p.get("level"));
        }
        if (path.equals("/v1/user/myintegral/myintegral_show")) {
            List<JSONObject> records = new ArrayList<JSONObject>();
            for (Object o : data.getJSONArray("profile_integrals")) {
                if (mobile.equals(((JSONObject) o).getString("teacher"))) {
                    records.add(0, (JSONObject) o);
                }
            }
            JSONObject results = new JSONObject();
            results.put("total_integral", info.getString("score"));
            results.put("results", page(records, p));
            return ApiServer.ok(results);
        }
        if (path.startsWith("/v1/invitation/invitation/")) {
            return invitation(data, path.substring("/v1/invitation/invitation/".length()), mobile, p);
        }
        return null;
    }

    /** The schools of a county, or of every county of a city. */
    private static JSONArray schools(JSONObject data, String regionId) {
        List<String> regions = new ArrayList<String>();
        regions.add(regionId);
        for (Object o : data.getJSONArray("profile_counties")) {
            JSONObject county = (JSONObject) o;
            if (county.getString("parent_id").equals(regionId)) {
                regions.add(county.getString("region_id"));
            }
        }
        JSONArray schools = new JSONArray();
        for (Object o : data.getJSONArray("profile_schools")) {
            if (regions.contains(((JSONObject) o).getString("region_id"))) {
                schools.add(o);
            }
        }
        return schools;
    }

    /** Once a day: the sign-in points go to the teacher's score and into the points records. */
    private static JSONObject sign(JSONObject data, JSONObject teacher) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(teacher.getString("sign_date"))) {
            return ApiServer.error(3061, "今天已经签到过了");
        }
        int points = data.getIntValue("profile_sign_points");
        JSONObject info = teacher.getJSONObject("info");
        info.put("score", String.valueOf(info.getIntValue("score") + points));
        teacher.put("sign_date", today);
        teacher.getJSONObject("user").put("sign_status", 1);
        JSONObject record = new JSONObject();
        record.put("teacher", teacher.getString("mobile"));
        record.put("integral", String.valueOf(points));
        record.put("type", "每日签到");
        record.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        data.getJSONArray("profile_integrals").add(record);
        JSONObject result = new JSONObject();
        result.put("integral", String.valueOf(points));
        result.put("score", info.getString("score"));
        return ApiServer.ok(result);
    }

    /** The profile fields sent are changed; pass and pass2 change the password. */
    private static JSONObject edit(JSONObject teacher, Map<String, String> p) {
        if (p.containsKey("pass")) {
            String pass = p.get("pass");
            if (pass == null || !pass.equals(p.get("pass2"))) {
                return ApiServer.error(3002, "两次密码不一致");
            }
            if (pass.length() < 6) {
                return ApiServer.error(3001, "密码最少六位");
            }
            teacher.put("pass", pass);
        }
        if (p.containsKey("full_name")) {
            String name = p.get("full_name").trim();
            if (name.isEmpty() || name.length() > 10) {
                return ApiServer.error(3001, "姓名须为1到10个字");
            }
        }
        JSONObject info = teacher.getJSONObject("info");
        JSONObject user = teacher.getJSONObject("user");
        if ("1".equals(p.get("open_statu")) && !"1".equals(info.getString("auth_status_t"))) {
            return ApiServer.error(3056, "你还没有身份验证");
        }
        for (String field : EDITABLE) {
            if (p.containsKey(field)) {
                info.put(field, p.get(field));
                if (IN_USER.contains(field)) {
                    user.put(field, p.get(field));
                }
            }
        }
        if (p.containsKey("full_name")) {
            info.put("name", p.get("full_name"));
        }
        if (p.containsKey("course_id_t")) {
            info.put("course_id_t", Integer.parseInt(p.get("course_id_t")));
        }
        return ApiServer.ok(new JSONObject());
    }

    /**
     * A certificate: "data" is the file server's answer for its picture. What is sent waits for
     * review (auth_status_t 3).
     */
    private static JSONObject authenticate(String kind, JSONObject info, Map<String, String> p) {
        String url;
        try {
            url = JSONObject.parseObject(p.get("data")).getJSONObject("results").getString("url");
        } catch (RuntimeException e) {
            url = null;
        }
        if (url == null || url.isEmpty()) {
            return ApiServer.error(3053, "请先上传证件照片");
        }
        if (kind.equals("identity")) {
            if (isEmpty(p.get("credentials_code_t")) || isEmpty(p.get("nick"))) {
                return ApiServer.error(3054, "请填写姓名和证件号码");
            }
            info.put("credentials_type_t", p.get("credentials_type_t"));
            info.put("credentials_code_t", p.get("credentials_code_t"));
            info.put("identity_pic", url);
            info.put("real_name", p.get("nick"));
        } else if (kind.equals("degrees")) {
            info.put("degrees_t", p.get("degrees_t"));
            info.put("degrees_pic", url);
        } else if (kind.equals("teacher")) {
            info.put("credentials_pic", url);
        } else if (kind.equals("specialty_add")) {
            JSONArray pictures = info.getJSONArray("specialty_pics");
            if (pictures == null) {
                pictures = new JSONArray();
                info.put("specialty_pics", pictures);
            }
            pictures.add(url);
            info.put("specialty_pic", url);
        } else {
            return null;
        }
        info.put("auth_status_t", "3");
        return ApiServer.ok(new JSONObject());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The teacher's evaluations of a level (5 good: 4-5 stars, 3 medium: 2-3, 1 poor: 0-1). */
    private static List<JSONObject> evaluations(JSONObject data, String mobile, String level) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : data.getJSONArray("profile_evaluations")) {
            JSONObject evaluation = (JSONObject) o;
            int rating = evaluation.getIntValue("rating");
            boolean inLevel = level == null || ("5".equals(level) && rating >= 4)
                    || ("3".equals(level) && rating >= 2 && rating <= 3) || ("1".equals(level) && rating <= 1);
            if (mobile.equals(evaluation.getString("teacher")) && inLevel) {
                list.add(evaluation);
            }
        }
        return list;
    }

    private static JSONObject evaluations(ApiServer api, String mobile, String level) {
        if (!"5".equals(level) && !"3".equals(level) && !"1".equals(level)) {
            return ApiServer.error(3001, "评价等级不正确");
        }
        List<JSONObject> all = evaluations(api.data(), mobile, null);
        JSONArray shown = new JSONArray();
        for (JSONObject evaluation : evaluations(api.data(), mobile, level)) {
            JSONObject student = api.student(evaluation.getString("student"));
            JSONObject row = new JSONObject();
            row.put("id", evaluation.getString("id"));
            boolean anonymous = evaluation.getBooleanValue("anonymous");
            row.put("user_name", anonymous ? "" : student.getString("full_name"));
            row.put("nick", anonymous ? "" : student.getString("nick"));
            row.put("rating", evaluation.getString("rating"));
            row.put("create_times", evaluation.getString("create_times"));
            row.put("grade_name", evaluation.getString("grade_name"));
            row.put("subject_name", evaluation.getString("subject_name"));
            row.put("content", evaluation.getString("content"));
            shown.add(row);
        }
        int sum = 0;
        for (JSONObject evaluation : all) {
            sum += evaluation.getIntValue("rating");
        }
        JSONObject score = new JSONObject();
        score.put("total", String.valueOf(all.size()));
        score.put("rate", all.isEmpty() ? null
                : new BigDecimal(sum).divide(new BigDecimal(all.size()), 1, RoundingMode.HALF_UP).toPlainString());
        JSONObject infos = new JSONObject();
        infos.put("results", shown);
        JSONObject results = new JSONObject();
        results.put("infos", infos);
        results.put("comprehensive_score", score);
        return ApiServer.ok(results);
    }

    /** The rows of page "page" (from 1), "size" a page. */
    private static JSONArray page(List<JSONObject> rows, Map<String, String> p) {
        int page = Math.max(1, parse(p.get("page"), 1));
        int size = Math.max(1, parse(p.get("size"), 10));
        JSONArray shown = new JSONArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            shown.add(rows.get(i));
        }
        return shown;
    }

    private static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JSONObject invitation(JSONObject data, String action, String mobile, Map<String, String> p) {
        JSONObject bindings = data.getJSONObject("profile_bindings");
        if (action.equals("invitationList")) {
            List<JSONObject> invited = new ArrayList<JSONObject>();
            for (Object o : data.getJSONArray("profile_invitations")) {
                if (mobile.equals(((JSONObject) o).getString("teacher"))) {
                    invited.add((JSONObject) o);
                }
            }
            Collections.reverse(invited);
            JSONObject results = new JSONObject();
            results.put("flag", invited.isEmpty() ? 0 : 1);
            results.put("invitation", page(invited, p));
            results.put("bill", bill(data, mobile, new SimpleDateFormat("yyyy-MM").format(new Date())));
            JSONObject business = business(data, "id", bindings.getString(mobile));
            results.put("invite_code", business == null ? "" : business.getString("invite_code"));
            return ApiServer.ok(results);
        }
        if (action.equals("invitationRecharge")) {
            JSONObject person = invited(data, mobile, p.get("user_id"));
            if (person == null) {
                return ApiServer.error(4052, "没有邀请此用户");
            }
            List<JSONObject> recharges = new ArrayList<JSONObject>();
            for (Object o : data.getJSONArray("profile_recharges")) {
                JSONObject recharge = (JSONObject) o;
                if (recharge.getString("user_id").equals(person.getString("user_id"))) {
                    JSONObject row = new JSONObject();
                    row.put("money", recharge.getString("money"));
                    row.put("create_time", recharge.getString("create_time"));
                    row.put("mobile", person.getString("mobile"));
                    recharges.add(0, row);
                }
            }
            return ApiServer.ok(page(recharges, p));
        }
        if (action.equals("bindBusiness")) {
            JSONObject business = business(data, "invite_code", p.get("invite_code"));
            if (business == null) {
                return ApiServer.error(4050, "没有此邀请码的商户");
            }
            if (bindings.containsKey(mobile)) {
                return ApiServer.error(4051, "已经绑定其他商户");
            }
            bindings.put(mobile, business.getString("id"));
            return ApiServer.ok(new JSONObject());
        }
        if (action.equals("monthlyBill")) {
            String month = p.get("month_time");
            if (month == null || !month.matches("\\d{4}-\\d{2}")) {
                return ApiServer.error(3001, "月份格式不正确");
            }
            return ApiServer.ok(bill(data, mobile, month));
        }
        return null;
    }

    private static JSONObject invited(JSONObject data, String mobile, String userId) {
        for (Object o : data.getJSONArray("profile_invitations")) {
            JSONObject person = (JSONObject) o;
            if (mobile.equals(person.getString("teacher")) && person.getString("user_id").equals(userId)) {
                return person;
            }
        }
        return null;
    }

    private static JSONObject business(JSONObject data, String key, String value) {
        for (Object o : data.getJSONArray("profile_businesses")) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * A month's bill ("yyyy-MM"): what the teacher's invited people recharged in it, and the
     * commission on that; months before this one are settled (2).
     */
    private static JSONObject bill(JSONObject data, String mobile, String month) {
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        BigDecimal recharged = BigDecimal.ZERO;
        for (Object o : data.getJSONArray("profile_recharges")) {
            JSONObject recharge = (JSONObject) o;
            long time = Long.parseLong(recharge.getString("create_time")) * 1000;
            if (invited(data, mobile, recharge.getString("user_id")) != null
                    && monthFormat.format(new Date(time)).equals(month)) {
                recharged = recharged.add(new BigDecimal(recharge.getString("money")));
            }
        }
        BigDecimal income = recharged.multiply(new BigDecimal(data.getString("profile_commission_rate")))
                .setScale(2, RoundingMode.HALF_UP);
        JSONObject bill = new JSONObject();
        bill.put("billing_date", month);
        bill.put("recharge", recharged.setScale(2, RoundingMode.HALF_UP).toPlainString());
        bill.put("income", income.toPlainString());
        bill.put("is_settle", month.compareTo(monthFormat.format(new Date())) < 0 ? 2 : 1);
        bill.put("create_time", (int) (System.currentTimeMillis() / 1000));
        return bill;
    }
}
