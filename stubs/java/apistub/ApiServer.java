/*
 * Stand-in for the app's server (the real one is not to be had here): an HTTP server on 127.0.0.1,
 * started in-process by the tests and by the start command. It keeps its data in memory, seeded
 * from stubs/data/api-seed.json, answers only the endpoints that the app calls, in the JSON that
 * the app's model classes parse ({"err_no":0, ..., "results": ...}; an error number and err_msg
 * where the server would refuse), and does the real work on its data.
 * start() points the xUtils stand-in at it through the system property "xutils.host".
 * The endpoints stand in one class for each area of the app (AREAS); the data in one file for
 * each, stubs/data/*.json, whose top-level keys are merged; "http://127.0.0.1/" in them stands for
 * this server. It serves files as the file server does: what /upload/upload took in, and the
 * seeded files under stubs/data/files (a URL path /files/x is the file stubs/data/files/x).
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiServer implements HttpHandler {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    public static final String DATA = "stubs/data";

    private final HttpServer server;
    private final JSONObject data = new JSONObject();
    private final File dataDir = new File(System.getProperty("apistub.data", DATA));
    /** The uploaded files by URL path. */
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** The file parts of the request being answered, by field name. */
    private Map<String, byte[]> uploads;

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newSingleThreadExecutor());
    }

    /** Starts a server seeded from the data files and points every app request at it. */
    public static ApiServer start() throws IOException {
        ApiServer api = new ApiServer();
        File[] files = api.dataDir.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().endsWith(".json")) {
                String text = new String(Files.readAllBytes(file.toPath()), UTF8);
                api.data.putAll(JSON.parseObject(text.replace("http://127.0.0.1/", api.url() + "/")));
            }
        }
        HomeEndpoints.friendsToChat(api);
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
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, parts);
        } else {
            parseForm(new String(body, UTF8), params);
        }
        String path = exchange.getRequestURI().getPath();
        JSONObject answer;
        byte[] file;
        synchronized (this) {
            file = file(path);
            uploads = parts;
            answer = file != null ? null : answer(path, params);
        }
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType(path));
            exchange.sendResponseHeaders(200, file.length);
            exchange.getResponseBody().write(file);
            exchange.getResponseBody().close();
            return;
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

    /** The endpoints of one area of the app; each answers null for a path that is not its own. */
    interface Endpoints {
        /** Endpoints that need no login. */
        JSONObject answer(ApiServer api, String path, Map<String, String> p);

        /** Endpoints of the teacher whose token came with the request. */
        JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher);
    }

    private static final Endpoints[] AREAS = {
        new AccountEndpoints(), new HomeEndpoints(), new ProfileEndpoints(), new WalletEndpoints(),
        new ClassEndpoints(), new HomeworkEndpoints(), new QuestionEndpoints()
    };

    /** Null where the server has no such endpoint. */
    private JSONObject answer(String path, Map<String, String> p) {
        for (Endpoints area : AREAS) {
            JSONObject answer = area.answer(this, path, p);
            if (answer != null) {
                return answer;
            }
        }
        JSONObject teacher = teacherByToken(p.get("token"));
        for (Endpoints area : AREAS) {
            JSONObject answer = teacher == null ? null : area.answer(this, path, p, teacher);
            if (answer != null) {
                return answer;
            }
        }
        return teacher == null && path.startsWith("/v1/") ? error(2100, "您需要重新登录") : null;
    }

    /** The bytes of the file part of that field in the request being answered, or null. */
    byte[] upload(String field) {
        return uploads.get(field);
    }

    /** Keeps the file under the URL path, served from now on; answers its URL. */
    String keep(String path, byte[] bytes) {
        files.put(path, bytes);
        return url() + path;
    }

    /** The file at that URL path: uploaded, or seeded under stubs/data/files; null if none. */
    private byte[] file(String path) throws IOException {
        if (files.containsKey(path)) {
            return files.get(path);
        }
        File seeded = new File(dataDir, path);
        if (!path.startsWith("/files/") || path.contains("..") || !seeded.isFile()) {
            return null;
        }
        return Files.readAllBytes(seeded.toPath());
    }

    private static String contentType(String path) {
        String name = path.toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".amr")) {
            return "audio/amr";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** A new id, unique in this server. */
    String nextId() {
        int id = data.getIntValue("next_id") + 1;
        data.put("next_id", id);
        return String.valueOf(id);
    }

    JSONObject student(String id) {
        for (Object o : data.getJSONArray("students")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    JSONObject teacherByMobile(String mobile) {
        for (Object o : data.getJSONArray("teachers")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("mobile").equals(mobile)) {
                return t;
            }
        }
        return null;
    }

    JSONObject teacherByToken(String token) {
        return token == null ? null : teacherByMobile(data.getJSONObject("tokens").getString(token));
    }

    static JSONObject ok(Object results) {
        JSONObject json = new JSONObject();
        json.put("err_no", 0);
        json.put("err_msg", "");
        json.put("results", results);
        return json;
    }

    static JSONObject error(int code, String message) {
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

    /** Text parts become parameters; a file part becomes its file name, its bytes go into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files) {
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
                files.put(name, part.substring(headerEnd + 4, part.length() - 2).getBytes(Charset.forName("ISO-8859-1")));
            } else {
                value = new String(part.substring(headerEnd + 4, part.length() - 2).getBytes(Charset.forName("ISO-8859-1")), UTF8);
            }
            params.put(name, value);
        }
    }
}
