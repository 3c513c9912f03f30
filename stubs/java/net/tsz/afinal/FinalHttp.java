/*
 * Stand-in for afinal's FinalHttp (no registry serves afinal), written from its callers in this app:
 * GET and form POST over HttpURLConnection on a background thread, the answer's body (as a String)
 * or the failure handed to the callback on the main looper.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalHttp {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final int TIMEOUT = 10000;
    private static final String BOUNDARY = "----FinalHttpBoundary";

    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        String query = params == null ? "" : params.getParamString();
        request("GET", query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, callBack);
    }

    public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        if (params != null && !params.getFiles().isEmpty()) {
            request("POST", url, params, callBack);
        } else {
            request("POST", url, params == null ? "" : params.getParamString(), callBack);
        }
    }

    @SuppressWarnings("unchecked")
    private void request(final String method, final String url, final Object body,
            AjaxCallBack<? extends Object> anyCallBack) {
        final AjaxCallBack<Object> callBack = (AjaxCallBack<Object>) anyCallBack;
        callBack.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setRequestMethod(method);
                    for (Map.Entry<String, String> h : headers.entrySet()) {
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                    if (body instanceof AjaxParams) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                        OutputStream out = conn.getOutputStream();
                        multipart((AjaxParams) body, out);
                        out.close();
                    } else if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(((String) body).getBytes("UTF-8"));
                        out.close();
                    }
                    final int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        post(callBack, new IOException("HTTP " + code), code, "HTTP " + code);
                        return;
                    }
                    // The body is read whole and handed over once, so afinal's loading-progress
                    // callback is never called here.
                    final String text = read(conn.getInputStream());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(text);
                        }
                    });
                } catch (IOException e) {
                    post(callBack, e, 0, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void post(final AjaxCallBack<Object> callBack, final Throwable t, final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, code, msg);
            }
        });
    }

    private static void multipart(AjaxParams params, OutputStream out) throws IOException {
        for (Map.Entry<String, String> field : params.getParams().entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n"
                    + field.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> file : params.getFiles().entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\""
                    + file.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            out.write(Files.readAllBytes(file.getValue().toPath()));
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
