/*
 * Stand-in for the app's server (the real one is not to be had here): an HTTP server on 127.0.0.1,
 * started in-process by the tests and by the start command. It keeps its data in memory, seeded
 * from stubs/data/api-seed.json, answers only the endpoints that the app calls, in the JSON that
 * the app's model classes parse ({"err_no":0, ..., "results": ...}; an error number and err_msg
 * where the server would refuse), and does the real work on its data.
 * start() points the xUtils stand-in at it through the system property "xutils.host".
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class ApiServer implements HttpHandler {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    public static final String SEED = "stubs/data/api-seed.json";

    private final HttpServer server;
    private final JSONObject data;

    private ApiServer(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newSingleThreadExecutor());
    }

    /** Starts a server seeded from the data file and points every app request at it. */
    public static ApiServer start() throws IOException {
        String seed = new String(Files.readAllBytes(new File(System.getProperty("apistub.seed", SEED)).toPath()), UTF8);
        ApiServer api = new ApiServer(JSON.parseObject(seed));
        api.server.start();
        System.setProperty("xutils.host", api.url());
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("xutils.host");
    }

    /** The server's data as it stands now. */
    public synchronized JSONObject data() {
        return data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parseForm(new String(body, UTF8), params);
        }
        String path = exchange.getRequestURI().getPath();
        JSONObject answer;
        synchronized (this) {
            answer = answer(path, params);
        }
        int status = 200;
        if (answer == null) {
            System.err.println("API stand-in: no endpoint " + path);
            status = 404;
            answer = error(404, "no such endpoint: " + path);
        }
        byte[] out = answer.toJSONString().getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** One endpoint each; null where the server has no such endpoint. */
    private JSONObject answer(String path, Map<String, String> p) {
        if (path.equals("/v1/login/do_login")) {
            JSONObject teacher = teacherByMobile(p.get("mobile"));
            if (teacher == null || !teacher.getString("pass").equals(p.get("pass"))) {
                return error(2001, "手机号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            data.getJSONObject("tokens").put(token, teacher.getString("mobile"));
            return ok(userInfo(teacher, token));
        }
        if (path.equals("/v1/login/re_login")) {
            JSONObject teacher = teacherByToken(p.get("token"));
            if (teacher == null) {
                return error(2100, "登录已过期，请重新登录");
            }
            return ok(userInfo(teacher, p.get("token")));
        }
        if (path.equals("/v1/optimize/optimize/controlInterfaceVersion")) {
            return ok(data.getJSONArray("interface_versions"));
        }
        if (path.equals("/v1/optimize/optimize/getNewVersion")) {
            return ok(data.getJSONObject("app_version"));
        }
        JSONObject teacher = teacherByToken(p.get("token"));
        if (teacher == null) {
            return path.startsWith("/v1/") ? error(2100, "您需要重新登录") : null;
        }
        if (path.equals("/v1/user/prompt/prompt_sent")) {
            JSONObject page = new JSONObject();
            page.put("ucode", teacher.getJSONObject("info").getString("user_code"));
            page.put("full_name", teacher.getJSONObject("info").getString("full_name"));
            page.put("pic", teacher.getJSONObject("info").getString("pic"));
            JSONArray visitors = new JSONArray();
            for (Object o : teacher.getJSONArray("visitors")) {
                JSONObject visit = (JSONObject) o;
                JSONObject student = student(visit.getString("student"));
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
            return ok(list);
        }
        if (path.equals("/v1/student/studentinfo/info_list")) {
            JSONObject info = teacher.getJSONObject("info");
            JSONObject person = new JSONObject();
            person.put("name", info.getString("full_name"));
            person.put("full_name", info.getString("full_name"));
            person.put("mobile", info.getString("mobile"));
            person.put("pic", info.getString("pic"));
            person.put("user_code", info.getString("user_code"));
            person.put("balance", info.getString("balance"));
            person.put("restlearn", teacher.getString("restlearn"));
            return ok(person);
        }
        if (path.equals("/v1/student/personal/myfriends")) {
            JSONArray detail = new JSONArray();
            for (Object id : teacher.getJSONArray("friends")) {
                JSONObject student = student((String) id);
                JSONObject friend = new JSONObject();
                friend.put("id", teacher.getJSONObject("info").getString("id"));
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
            return ok(friends);
        }
        if (path.equals("/v1/user/myinfo/get_myinfo")) {
            JSONArray list = new JSONArray();
            list.add(teacher.getJSONObject("info"));
            return ok(list);
        }
        return null;
    }

    private JSONObject student(String id) {
        for (Object o : data.getJSONArray("students")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject userInfo(JSONObject teacher, String token) {
        JSONObject user = new JSONObject();
        user.putAll(teacher.getJSONObject("user"));
        user.put("mobile", teacher.getString("mobile"));
        user.put("token", token);
        return user;
    }

    private JSONObject teacherByMobile(String mobile) {
        for (Object o : data.getJSONArray("teachers")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("mobile").equals(mobile)) {
                return t;
            }
        }
        return null;
    }

    private JSONObject teacherByToken(String token) {
        return token == null ? null : teacherByMobile(data.getJSONObject("tokens").getString(token));
    }

    private static JSONObject ok(Object results) {
        JSONObject json = new JSONObject();
        json.put("err_no", 0);
        json.put("err_msg", "");
        json.put("results", results);
        return json;
    }

    private static JSONObject error(int code, String message) {
        JSONObject json = new JSONObject();
        json.put("err_no", code);
        json.put("err_msg", message);
        return json;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts become parameters; a file part becomes its file name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, Charset.forName("ISO-8859-1"));
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            int fileAt = part.indexOf("filename=\"");
            String value;
            if (fileAt >= 0 && fileAt < headerEnd) {
                value = part.substring(fileAt + 10, part.indexOf('"', fileAt + 10));
            } else {
                value = new String(part.substring(headerEnd + 4, part.length() - 2).getBytes(Charset.forName("ISO-8859-1")), UTF8);
            }
            params.put(name, value);
        }
    }
}
