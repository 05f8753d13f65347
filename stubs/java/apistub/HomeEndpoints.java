/*
 * API stand-in (see ApiServer): the home tab, chat contacts and friends, live lessons.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class HomeEndpoints implements ApiServer.Endpoints {

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject info = teacher.getJSONObject("info");
        if (path.equals("/v1/user/prompt/prompt_sent")) {
            JSONObject page = new JSONObject();
            page.put("ucode", info.getString("user_code"));
            page.put("full_name", info.getString("full_name"));
            page.put("pic", info.getString("pic"));
            JSONArray visitors = new JSONArray();
            for (Object o : teacher.getJSONArray("visitors")) {
                JSONObject visit = (JSONObject) o;
                JSONObject student = api.student(visit.getString("student"));
                JSONObject visitor = new JSONObject();
                visitor.put("id", student.getString("id"));
                visitor.put("nick", student.getString("nick"));
                visitor.put("pic", student.getString("pic"));
                visitor.put("time", visit.getString("time"));
                visitors.add(visitor);
            }
            page.put("visitor", visitors);
            JSONArray list = new JSONArray();
            list.add(page);
            return ApiServer.ok(list);
        }
        if (path.equals("/v1/student/personal/myfriends")) {
            JSONArray detail = new JSONArray();
            for (Object id : teacher.getJSONArray("friends")) {
                JSONObject student = api.student((String) id);
                JSONObject friend = new JSONObject();
                friend.put("id", info.getString("id"));
                friend.put("friend_id", student.getString("id"));
                friend.put("user_code", student.getString("user_code"));
                friend.put("nickname", student.getString("nick"));
                friend.put("full_name", student.getString("full_name"));
                friend.put("note_name", "");
                friend.put("picture", student.getString("pic"));
                detail.add(friend);
            }
            JSONObject friends = new JSONObject();
            friends.put("detail", detail);
            return ApiServer.ok(friends);
        }
        return null;
    }
}
