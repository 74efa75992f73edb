/*
 * Sends one HTTP request over HttpURLConnection on a shared thread pool and reports back through
 * HttpCallBack. The constructor used decides the body: the JSON one sends the string as
 * application/json, the upload one builds a multipart body of params and files, and the plain one
 * puts params in the query for GET or in a form body otherwise. execute() hands run() to the pool.
 * run() parses a 2xx answer on the worker thread and posts onResponse to the main thread; any
 * other status, and any exception, posts onFailure.
 */
package com.landetia.qmkeysdk.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP request (GET/POST form, POST JSON, multipart upload) over HttpURLConnection, run on a
 * worker thread; the callback (may be null) answers on the main thread. Cookies of the default
 * CookieHandler are sent as HttpURLConnection does.
 */
public class UidtRequest {

    /**
     * In a cached pool, concurrent requests each get their own thread, and idle threads are
     * reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Applied separately to connecting and to reading, at 15 seconds each.
     */
    private static final int TIMEOUT_MS = 15000;

    private final String method;
    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    /**
     * A raw type, so run() passes the parsed result along as an Object without knowing T.
     */
    private final HttpCallBack callBack;
    private String json;
    private boolean upload;
    private File file;
    private List<File> fileList;
    private Map<String, File> fileMap;
    private String fileKey;
    private String fileType;

    public UidtRequest(String method, String url, Map<String, String> params, Map<String, String> headers,
                       HttpCallBack callBack) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.callBack = callBack;
    }

    /**
     * POST of a JSON body.
     */
    public UidtRequest(String url, String json, Map<String, String> headers, HttpCallBack callBack) {
        this(UidtUrlHttp.METHOD_POST, url, null, headers, callBack);
        this.json = json;
    }

    /**
     * Multipart POST of params and files: file and each of fileList under fileKey, each entry of
     * fileMap under its key; fileType is the files' content type.
     */
    public UidtRequest(String url, File file, List<File> fileList, Map<String, File> fileMap, String fileKey,
                       String fileType, Map<String, String> params, Map<String, String> headers,
                       HttpCallBack callBack) {
        this(UidtUrlHttp.METHOD_POST, url, params, headers, callBack);
        this.upload = true;
        this.file = file;
        this.fileList = fileList;
        this.fileMap = fileMap;
        this.fileKey = fileKey;
        this.fileType = fileType;
    }

    public void execute() {
        EXECUTOR.execute(this::run);
    }

    @SuppressWarnings("unchecked")
    private void run() {
        HttpURLConnection conn = null;
        try {
            String target = url;
            byte[] body = null;
            String contentType = null;
            // The cases are checked in this order, so a JSON body excludes the others, and upload
            // params go into the multipart body rather than the URL.
            if (json != null) {
                body = json.getBytes(StandardCharsets.UTF_8);
                contentType = "application/json";
            } else if (upload) {
                // A random UUID makes a boundary that is unlikely to occur inside any part.
                String boundary = UUID.randomUUID().toString();
                body = multipart(boundary);
                contentType = "multipart/form-data; boundary=" + boundary;
            } else if (params != null && !params.isEmpty()) {
                String query = encode(params);
                if (UidtUrlHttp.METHOD_GET.equals(method)) {
                    // Appends to an existing query: a url ending in "?x=1" with {b: "c d"} gets
                    // "&b=c+d" added, while a url with no "?" gets "?b=c+d".
                    target += (target.contains("?") ? "&" : "?") + query;
                } else {
                    body = query.getBytes(StandardCharsets.UTF_8);
                    contentType = "application/x-www-form-urlencoded";
                }
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            // A Content-Type header supplied by the caller is kept for JSON and form bodies, but
            // uploads always use the generated one, because its boundary must match the body.
            if (contentType != null && (upload || conn.getRequestProperty("Content-Type") == null)) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            if (body != null) {
                conn.setDoOutput(true);
                // The body's length is known up front, so it goes out with a Content-Length header
                // instead of being buffered again by the connection.
                conn.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            // Any 2xx status counts as success, for example 201 or 204.
            if (code / 100 == 2) {
                RealResponse response = new RealResponse();
                response.inputStream = conn.getInputStream();
                // getDate() returns 0 when the Date header is missing.
                response.date = conn.getDate() == 0 ? null : new Date(conn.getDate());
                if (callBack != null) {
                    // Parsing runs here on the worker thread, before disconnect() in finally, so
                    // the callback must read the stream fully at this point; only the parsed
                    // result reaches the main thread.
                    Object result = callBack.onParseResponse(response);
                    MAIN.post(() -> callBack.onResponse(result));
                }
            } else {
                InputStream err = conn.getErrorStream();
                // The error body is preferred as the message; when there is none, the status
                // line's reason phrase is used.
                String msg = err == null ? conn.getResponseMessage() : HttpCallBack.getRetString(err);
                fail(code, msg);
            }
        } catch (Exception e) {
            // Code -1 covers every exception, including timeouts, a bad URL and a throw from
            // onParseResponse; a missing exception message becomes the text "null".
            fail(-1, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(int code, String msg) {
        if (callBack != null) {
            MAIN.post(() -> callBack.onFailure(code, msg));
        }
    }

    /**
     * Joins URL-encoded pairs in the map's iteration order and sends a null value as empty: {a:
     * "1", b: null} gives a=1&b=.
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Builds the whole body in memory, file bytes included, so its length is known before sending;
     * params come first, then file, fileList and fileMap.
     */
    private byte[] multipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                text(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey()
                        + "\"\r\n\r\n" + (p.getValue() == null ? "" : p.getValue()) + "\r\n");
            }
        }
        if (file != null) {
            // The single file and every file in fileList share the part name fileKey.
            filePart(out, boundary, fileKey, file);
        }
        if (fileList != null) {
            for (File f : fileList) {
                filePart(out, boundary, fileKey, f);
            }
        }
        if (fileMap != null) {
            for (Map.Entry<String, File> f : fileMap.entrySet()) {
                filePart(out, boundary, f.getKey(), f.getValue());
            }
        }
        // The boundary followed by "--" closes the multipart body.
        text(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private void filePart(ByteArrayOutputStream out, String boundary, String name, File f) throws IOException {
        // Every file part uses the same fileType, or application/octet-stream when fileType is
        // null.
        text(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + f.getName() + "\"\r\nContent-Type: "
                + (fileType == null ? "application/octet-stream" : fileType) + "\r\n\r\n");
        try (InputStream in = new FileInputStream(f)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        // This CRLF ends the file's bytes before the next boundary line.
        text(out, "\r\n");
    }

    private static void text(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
    }
}
