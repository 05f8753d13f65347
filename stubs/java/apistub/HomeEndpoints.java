/*
 * API stand-in (see ApiServer): the home tab, chat contacts and friends, live lessons.
 * The friends are the chat server's contacts too: this server tells the chat stand-in
 * (com.easemob.chat.ChatServer) of each one, as the app's server tells the chat server.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.ChatServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
            page.put("visitor", visitors(api, teacher, 0, Integer.MAX_VALUE));
            JSONArray list = new JSONArray();
            list.add(page);
            return ApiServer.ok(list);
        }
        if (path.equals("/v1/user/myvisitor/myvisitor_info")) {
            int size = number(p.get("size"), 20);
            int page = Math.max(1, number(p.get("page"), 1));
            return ApiServer.ok(visitors(api, teacher, (page - 1) * size, size));
        }
        if (path.equals("/v1/paper/paper/getWkUrlv2")) {
            JSONObject weike = find(api.data().getJSONArray("home_weikes"), "id", p.get("id"));
            return weike == null ? ApiServer.error(3055, "微课不存在") : ApiServer.ok(weike);
        }
        if (path.equals("/v1/homework/homework/getHeaderWithName")) {
            return chatUsers(api, p.get("user_code"), info);
        }
        if (path.startsWith("/v1/student/personal/")) {
            return friends(api, path.substring("/v1/student/personal/".length()), p, teacher);
        }
        if (path.equals("/v1/weike/weike/getAreaList")) {
            return ApiServer.ok(api.data().getJSONArray("home_live_areas"));
        }
        if (path.equals("/v1/weike/weike/getDirectRoomList")) {
            return liveRooms(api, p);
        }
        return null;
    }

    /** The teacher's visitors from the given position on, newest last as they were seeded. */
    private static JSONArray visitors(ApiServer api, JSONObject teacher, int from, int size) {
        JSONArray all = teacher.getJSONArray("visitors");
        JSONArray visitors = new JSONArray();
        for (int i = from; i < all.size() && visitors.size() < size; i++) {
            JSONObject visit = all.getJSONObject(i);
            JSONObject student = api.student(visit.getString("student"));
            JSONObject visitor = new JSONObject();
            visitor.put("id", student.getString("id"));
            visitor.put("nick", student.getString("nick"));
            visitor.put("pic", student.getString("pic"));
            visitor.put("time", visit.getString("time"));
            visitors.add(visitor);
        }
        return visitors;
    }

    /** The two ends of a chat: the teacher (from) and the student of that chat name (to). */
    private static JSONObject chatUsers(ApiServer api, String userCode, JSONObject info) {
        JSONObject student = find(api.data().getJSONArray("students"), "user_code", userCode);
        if (student == null) {
            return ApiServer.error(3021, "该用户不存在");
        }
        JSONObject from = new JSONObject();
        from.put("name", info.getString("full_name"));
        from.put("pic", info.getString("pic"));
        JSONObject to = new JSONObject();
        to.put("name", student.getString("full_name"));
        to.put("pic", student.getString("pic"));
        to.put("to_id", student.getString("id"));
        JSONObject results = new JSONObject();
        results.put("from", from);
        results.put("to", to);
        return ApiServer.ok(results);
    }

    // ---- friends: /v1/student/personal/* ----

    /** Gives the chat server the friends that the data hold, each teacher's as their contacts. */
    static void friendsToChat(ApiServer api) {
        for (Object o : api.data().getJSONArray("teachers")) {
            JSONObject teacher = (JSONObject) o;
            List<String> contacts = new ArrayList<String>();
            for (Object id : teacher.getJSONArray("friends")) {
                contacts.add(api.student((String) id).getString("user_code"));
            }
            ChatServer.setContacts(chatName(teacher), contacts);
        }
    }

    private static String chatName(JSONObject teacher) {
        return teacher.getJSONObject("user").getString("username");
    }

    private static JSONObject friends(ApiServer api, String action, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        String mobile = teacher.getString("mobile");
        JSONArray friends = teacher.getJSONArray("friends");
        if (action.equals("myfriends")) {
            JSONObject notes = noteNames(data, mobile);
            JSONArray detail = new JSONArray();
            for (Object id : friends) {
                JSONObject student = api.student((String) id);
                JSONObject friend = new JSONObject();
                friend.put("id", teacher.getJSONObject("info").getString("id"));
                friend.put("friend_id", student.getString("id"));
                friend.put("user_code", student.getString("user_code"));
                friend.put("nickname", student.getString("nick"));
                friend.put("full_name", student.getString("full_name"));
                friend.put("note_name", notes.containsKey(id) ? notes.getString((String) id) : "");
                friend.put("picture", student.getString("pic"));
                detail.add(friend);
            }
            JSONObject result = new JSONObject();
            result.put("detail", detail);
            return ApiServer.ok(result);
        }
        if (action.equals("update_name")) {
            String friendId = p.get("friend_id");
            if (!friends.contains(friendId)) {
                return ApiServer.error(4252, "对方不是你的好友");
            }
            String name = p.get("note_name") == null ? "" : p.get("note_name").trim();
            if (name.length() == 0 || name.length() > 10) {
                return ApiServer.error(3001, "备注名需为1到10个字符");
            }
            noteNames(data, mobile).put(friendId, name);
            return ApiServer.ok(new JSONObject());
        }
        if (action.equals("delfriends")) {
            String friendId = p.get("friend_id");
            if (!friends.remove(friendId)) {
                return ApiServer.error(4252, "对方不是你的好友");
            }
            noteNames(data, mobile).remove(friendId);
            ChatServer.deleteFriend(chatName(teacher), api.student(friendId).getString("user_code"));
            return ApiServer.ok(new JSONObject());
        }
        if (action.equals("addfriends")) {
            JSONObject student = studentByAccount(api, p.get("name"));
            if (student == null) {
                return ApiServer.error(3021, "该用户不存在");
            }
            String studentId = student.getString("id");
            if (friends.contains(studentId)) {
                return ApiServer.error(3024, "你们已经是好友了");
            }
            if (pendingRequest(data, mobile, studentId, "teacher") != null) {
                return ApiServer.error(3025, "你已发过好友申请了");
            }
            JSONObject request = new JSONObject();
            request.put("id", api.nextId());
            request.put("teacher", mobile);
            request.put("student", studentId);
            request.put("from", "teacher");
            request.put("request_msg", p.get("request_msg") == null ? "" : p.get("request_msg"));
            request.put("respond", "0");
            request.put("create_time", now());
            request.put("respond_time", "");
            data.getJSONArray("home_friend_requests").add(request);
            return ApiServer.ok(new JSONObject());
        }
        if (action.equals("acceptFriendsAct")) {
            String respond = p.get("respond");
            if (!"1".equals(respond) && !"2".equals(respond) && !"3".equals(respond)) {
                return ApiServer.error(3001, "参数错误");
            }
            JSONObject student = find(data.getJSONArray("students"), "user_code", p.get("from_ucode"));
            if (student != null && friends.contains(student.getString("id"))) {
                return ApiServer.error(3028, "你们已经是好友");
            }
            JSONObject request = student == null ? null
                    : pendingRequest(data, mobile, student.getString("id"), "student");
            if (request == null) {
                return ApiServer.error(3022, "好友验证入库失败，请稍后再试");
            }
            request.put("respond", respond);
            request.put("respond_time", now());
            if ("1".equals(respond)) {
                friends.add(student.getString("id"));
                ChatServer.addFriend(chatName(teacher), student.getString("user_code"));
            }
            JSONObject record = new JSONObject();
            record.put("record_id", request.getString("id"));
            record.put("id", student.getString("id"));
            record.put("name", student.getString("nick"));
            record.put("full_name", student.getString("full_name"));
            record.put("pic", student.getString("pic"));
            record.put("user_code", student.getString("user_code"));
            record.put("respond", respond);
            record.put("create_time", request.getString("create_time"));
            record.put("respond_time", request.getString("respond_time"));
            record.put("request_msg", request.getString("request_msg"));
            JSONArray records = new JSONArray();
            records.add(record);
            return ApiServer.ok(records);
        }
        return null;
    }

    /** The teacher's note names by student id. */
    private static JSONObject noteNames(JSONObject data, String mobile) {
        JSONObject all = data.getJSONObject("home_note_names");
        JSONObject notes = all.getJSONObject(mobile);
        if (notes == null) {
            notes = new JSONObject();
            all.put(mobile, notes);
        }
        return notes;
    }

    /** A student by mobile or user code (what a teacher types to find one). */
    private static JSONObject studentByAccount(ApiServer api, String account) {
        JSONArray students = api.data().getJSONArray("students");
        JSONObject student = find(students, "mobile", account);
        return student != null ? student : find(students, "user_code", account);
    }

    private static JSONObject pendingRequest(JSONObject data, String mobile, String studentId, String from) {
        for (Object o : data.getJSONArray("home_friend_requests")) {
            JSONObject request = (JSONObject) o;
            if (mobile.equals(request.getString("teacher")) && studentId.equals(request.getString("student"))
                    && from.equals(request.getString("from")) && "0".equals(request.getString("respond"))) {
                return request;
            }
        }
        return null;
    }

    // ---- live lessons ----

    /** Rooms of one kind (1 live, 2 recorded, 3 coming), of one subject area or all, a page at a time. */
    private static JSONObject liveRooms(ApiServer api, Map<String, String> p) {
        String type = p.get("type");
        String area = p.get("area_id");
        int size = number(p.get("size"), 15);
        int from = (Math.max(1, number(p.get("page"), 1)) - 1) * size;
        JSONArray matching = new JSONArray();
        for (Object o : api.data().getJSONArray("home_live_rooms")) {
            JSONObject room = (JSONObject) o;
            if (room.getString("type").equals(type)
                    && (area == null || area.length() == 0 || area.equals(room.getString("area_id")))) {
                matching.add(room);
            }
        }
        JSONArray page = new JSONArray();
        for (int i = from; i < matching.size() && page.size() < size; i++) {
            page.add(matching.get(i));
        }
        JSONObject results = new JSONObject();
        results.put("room_count", matching.size());
        results.put("roomArray", page);
        return ApiServer.ok(results);
    }

    // ---- helpers ----

    private static JSONObject find(JSONArray list, String key, String value) {
        if (list == null || value == null) {
            return null;
        }
        for (Object o : list) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
