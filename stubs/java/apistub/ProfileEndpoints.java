/*
 * API stand-in (see ApiServer): the me tab, the teacher's profile, reputation, content and
 * invitations.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class ProfileEndpoints implements ApiServer.Endpoints {

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject info = teacher.getJSONObject("info");
        if (path.equals("/v1/user/myinfo/get_myinfo")) {
            JSONArray list = new JSONArray();
            list.add(info);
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
        return null;
    }
}
