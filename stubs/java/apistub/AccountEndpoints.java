/*
 * API stand-in (see ApiServer): start, account and session, settings.
 */
package apistub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

class AccountEndpoints implements ApiServer.Endpoints {

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        JSONObject data = api.data();
        if (path.equals("/v1/login/do_login")) {
            JSONObject teacher = api.teacherByMobile(p.get("mobile"));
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
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        return null;
    }

    private static JSONObject userInfo(JSONObject teacher, String token) {
        JSONObject user = new JSONObject();
        user.putAll(teacher.getJSONObject("user"));
        user.put("mobile", teacher.getString("mobile"));
        user.put("token", token);
        return user;
    }
}
