/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: no registry serves
 * xUtils 2. Only the members that the app calls.
 *
 * Real HTTP with HttpURLConnection on a background executor; the callbacks run on the main
 * thread (onStart, onLoading, then onSuccess or onFailure), as in xUtils. When the Java system
 * property "xutils.host" is set (e.g. "http://127.0.0.1:8089"), the scheme, host and port of
 * every request URL are replaced by it; path and query are kept.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends each request on a pool of three daemon threads, and every callback is posted to the main
 * thread, but only when a callback was given. RequestTask.run first posts onStart. open then
 * builds the final URL: it applies redirect, moves a GET's body fields into the query string,
 * keeps any fragment at the end, adds the headers and a Range header for a resumed download, and
 * writes any body. The body is the given entity, multipart when files are present, or else an
 * urlencoded form. A non-2xx status gives onFailure with an HttpException that carries the code.
 * Text is decoded with the response charset, or UTF-8 when it names none. A download streams into
 * the target file and appends on a 206 reply. onLoading is limited to one call per second, but the
 * final call is always made. Unlike xUtils 2, where send and download return an HttpHandler that
 * can cancel the request, these methods return nothing, so a queued request cannot be stopped.
 */
public class HttpUtils {

    /** System property whose value replaces scheme, host and port of every request URL. */
    public static final String HOST_PROPERTY = "xutils.host";

    private static final int TIMEOUT = 15 * 1000;
    /** Minimum time between two onLoading calls, as xUtils' default rate. */
    private static final long LOADING_RATE = 1000;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3,
            new DaemonThreadFactory("xutils-http-"));

    public HttpUtils() {
    }

    /** Sends the request; the response text arrives as the result (T is String). */
    public <T> void send(HttpMethod method, String url, RequestParams params,
                         RequestCallBack<T> callBack) {
        EXECUTOR.execute(new RequestTask<T>(method, url, params, callBack, false, null, false));
    }

    /** Downloads url with GET into the file target. */
    public void download(String url, String target, RequestCallBack<File> callback) {
        download(HttpMethod.GET, url, target, null, false, callback);
    }

    public void download(HttpMethod method, String url, String target, RequestParams params,
                         RequestCallBack<File> callback) {
        download(method, url, target, params, false, callback);
    }

    /**
     * Downloads into the file target. With autoResume an existing partial file is continued
     * with a Range request.
     */
    public void download(HttpMethod method, String url, String target, RequestParams params,
                         boolean autoResume, RequestCallBack<File> callback) {
        EXECUTOR.execute(new RequestTask<File>(method, url, params, callback, true,
                target == null ? null : new File(target), autoResume));
    }

    /**
     * Replaces scheme, host and port of url by the "xutils.host" property when it is set.
     */
    static String redirect(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (url == null || host == null || host.trim().length() == 0) {
            return url;
        }
        host = host.trim();
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        int authority;
        int scheme = url.indexOf("://");
        if (scheme >= 0 && url.lastIndexOf('?', scheme) < 0 && url.lastIndexOf('/', scheme) < 0) {
            authority = scheme + 3;
        } else if (url.startsWith("//")) {
            authority = 2;
        } else {
            // No host in the URL: a path is taken as relative to the host.
            return host + (url.startsWith("/") ? url : "/" + url);
        }
        int end = url.length();
        for (int i = authority; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        return host + url.substring(end);
    }

    static String encode(String value, String charset) throws UnsupportedEncodingException {
        return value == null ? "" : URLEncoder.encode(value, charset);
    }

    static String formatPairs(List<NameValuePair> pairs, String charset)
            throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(pair.getName(), charset)).append('=').append(encode(pair.getValue(), charset));
        }
        return sb.toString();
    }

    /**
     * One request on the executor: a text request, or a download into target.
     */
    private static class RequestTask<T> implements Runnable {
        private final HttpMethod method;
        private final String url;
        private final RequestParams params;
        private final RequestCallBack<T> callBack;
        private final boolean download;
        private final File target;
        private final boolean autoResume;
        private final Handler handler;
        private long lastLoading;

        RequestTask(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack,
                    boolean download, File target, boolean autoResume) {
            this.method = method == null ? HttpMethod.GET : method;
            this.url = url;
            this.params = params == null ? new RequestParams() : params;
            this.callBack = callBack;
            this.download = download;
            this.target = target;
            this.autoResume = autoResume;
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void run() {
            lastLoading = System.currentTimeMillis();
            post(new StartDelivery(callBack));
            HttpURLConnection conn = null;
            try {
                if (download && target == null) {
                    throw new IOException("no target file");
                }
                conn = open();
                int code = conn.getResponseCode();
                // A 416 reply to a resumed download counts as a finished file here, and the
                // existing target is delivered to onSuccess without being checked.
                if (target != null && autoResume && code == 416) {
                    // The file is already complete.
                    deliverSuccess(target);
                    return;
                }
                if (code < 200 || code >= 300) {
                    String reason = conn.getResponseMessage();
                    drain(conn.getErrorStream());
                    if (reason == null) {
                        reason = "HTTP " + code;
                    }
                    post(new FailureDelivery(callBack, new HttpException(code, reason), reason));
                    return;
                }
                if (!download) {
                    deliverSuccess(readText(conn));
                } else {
                    deliverSuccess(save(conn, code == 206));
                }
            } catch (Exception e) {
                HttpException error = new HttpException(e);
                post(new FailureDelivery(callBack, error, error.getMessage()));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @SuppressWarnings("unchecked")
        private void deliverSuccess(Object result) {
            post(new SuccessDelivery<T>(callBack, new ResponseInfo<T>((T) result)));
        }

        private HttpURLConnection open() throws IOException {
            String charset = params.getCharset();
            boolean hasBody = method != HttpMethod.GET;
            List<NameValuePair> query = new ArrayList<NameValuePair>(params.getQueryStringParams());
            if (!hasBody) {
                // A GET has no body: its form fields go into the query string.
                query.addAll(params.getBodyParams());
            }
            String address = redirect(url);
            if (address == null) {
                throw new IOException("no url");
            }
            if (!query.isEmpty()) {
                int hash = address.indexOf('#');
                String fragment = "";
                if (hash >= 0) {
                    fragment = address.substring(hash);
                    address = address.substring(0, hash);
                }
                String sep = address.indexOf('?') < 0 ? "?" : (address.endsWith("?") || address.endsWith("&") ? "" : "&");
                address = address + sep + formatPairs(query, charset) + fragment;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setInstanceFollowRedirects(true);
            conn.setUseCaches(false);
            conn.setRequestMethod(method.name());
            for (Header header : params.getHeaders()) {
                conn.addRequestProperty(header.getName(), header.getValue());
            }
            if (target != null && autoResume && target.isFile() && target.length() > 0) {
                conn.setRequestProperty("Range", "bytes=" + target.length() + "-");
            }
            if (hasBody) {
                writeBody(conn, charset);
            }
            return conn;
        }

        private void writeBody(HttpURLConnection conn, String charset) throws IOException {
            conn.setDoOutput(true);
            HttpEntity entity = params.getBodyEntity();
            if (entity != null) {
                if (conn.getRequestProperty("Content-Type") == null && entity.getContentType() != null) {
                    conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                }
                long length = entity.getContentLength();
                if (length >= 0) {
                    conn.setFixedLengthStreamingMode(length);
                }
                OutputStream out = conn.getOutputStream();
                try {
                    entity.writeTo(out);
                } finally {
                    out.close();
                }
            } else if (!params.getFileParams().isEmpty()) {
                writeMultipart(conn, charset);
            } else {
                byte[] body = formatPairs(params.getBodyParams(), charset).getBytes(charset);
                if (conn.getRequestProperty("Content-Type") == null) {
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=" + charset);
                }
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
        }

        /** multipart/form-data: the text fields first, then the files. */
        private void writeMultipart(HttpURLConnection conn, String charset) throws IOException {
            String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");
            List<byte[]> heads = new ArrayList<byte[]>();
            List<File> files = new ArrayList<File>();
            long total = 0;
            for (NameValuePair pair : params.getBodyParams()) {
                String value = pair.getValue() == null ? "" : pair.getValue();
                byte[] part = ("--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + pair.getName() + "\"\r\n"
                        + "Content-Type: text/plain; charset=" + charset + "\r\n"
                        + "Content-Transfer-Encoding: 8bit\r\n\r\n"
                        + value + "\r\n").getBytes(charset);
                heads.add(part);
                files.add(null);
                total += part.length;
            }
            for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
                File file = entry.getValue();
                byte[] head = ("--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n"
                        + "Content-Transfer-Encoding: binary\r\n\r\n").getBytes(charset);
                heads.add(head);
                files.add(file);
                total += head.length + file.length() + 2;
            }
            byte[] tail = ("--" + boundary + "--\r\n").getBytes(charset);
            total += tail.length;

            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setFixedLengthStreamingMode(total);
            OutputStream out = new CountingOutputStream(conn.getOutputStream(), this, total);
            try {
                for (int i = 0; i < heads.size(); i++) {
                    out.write(heads.get(i));
                    File file = files.get(i);
                    if (file != null) {
                        InputStream in = new FileInputStream(file);
                        try {
                            copy(in, out);
                        } finally {
                            in.close();
                        }
                        out.write("\r\n".getBytes(charset));
                    }
                }
                out.write(tail);
            } finally {
                out.close();
            }
            loading(total, total, true, true);
        }

        private String readText(HttpURLConnection conn) throws IOException {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try {
                copy(in, buffer);
            } finally {
                in.close();
            }
            return new String(buffer.toByteArray(), charsetOf(conn.getContentType()));
        }

        private File save(HttpURLConnection conn, boolean append) throws IOException {
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long done = append ? target.length() : 0;
            long length = conn.getContentLength();
            long total = length < 0 ? -1 : done + length;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(target, append);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    loading(total, done, false, false);
                }
            } finally {
                out.close();
                in.close();
            }
            loading(total < 0 ? done : total, done, false, true);
            return target;
        }

        void loading(long total, long current, boolean uploading, boolean force) {
            long now = System.currentTimeMillis();
            if (force || now - lastLoading >= LOADING_RATE) {
                lastLoading = now;
                post(new LoadingDelivery(callBack, total, current, uploading));
            }
        }

        private void post(Runnable delivery) {
            if (callBack != null) {
                handler.post(delivery);
            }
        }
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    String name = part.substring(8).replace("\"", "").trim();
                    try {
                        if (java.nio.charset.Charset.isSupported(name)) {
                            return name;
                        }
                    } catch (IllegalArgumentException e) {
                        // falls back to UTF-8
                    }
                }
            }
        }
        return "UTF-8";
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    private static void drain(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            copy(in, new ByteArrayOutputStream());
            in.close();
        } catch (IOException e) {
            // the status code is what matters
        }
    }

    /** Counts the bytes of an upload and reports them through onLoading. */
    private static class CountingOutputStream extends FilterOutputStream {
        private final RequestTask<?> task;
        private final long total;
        private long count;

        CountingOutputStream(OutputStream out, RequestTask<?> task, long total) {
            super(out);
            this.task = task;
            this.total = total;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            count += len;
            task.loading(total, count, true, false);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            count++;
        }
    }

    private static class StartDelivery implements Runnable {
        private final RequestCallBack<?> callBack;

        StartDelivery(RequestCallBack<?> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void run() {
            callBack.onStart();
        }
    }

    private static class LoadingDelivery implements Runnable {
        private final RequestCallBack<?> callBack;
        private final long total;
        private final long current;
        private final boolean uploading;

        LoadingDelivery(RequestCallBack<?> callBack, long total, long current, boolean uploading) {
            this.callBack = callBack;
            this.total = total;
            this.current = current;
            this.uploading = uploading;
        }

        @Override
        public void run() {
            callBack.onLoading(total, current, uploading);
        }
    }

    private static class SuccessDelivery<T> implements Runnable {
        private final RequestCallBack<T> callBack;
        private final ResponseInfo<T> info;

        SuccessDelivery(RequestCallBack<T> callBack, ResponseInfo<T> info) {
            this.callBack = callBack;
            this.info = info;
        }

        @Override
        public void run() {
            callBack.onSuccess(info);
        }
    }

    private static class FailureDelivery implements Runnable {
        private final RequestCallBack<?> callBack;
        private final HttpException error;
        private final String msg;

        FailureDelivery(RequestCallBack<?> callBack, HttpException error, String msg) {
            this.callBack = callBack;
            this.error = error;
            this.msg = msg;
        }

        @Override
        public void run() {
            callBack.onFailure(error, msg);
        }
    }

    static class DaemonThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        DaemonThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, prefix + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
