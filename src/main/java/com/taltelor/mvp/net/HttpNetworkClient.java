/*
 * Each request method builds an OkHttp request whose URL passes through url() and whose headers
 * are added by request(). send() then runs the blocking call on ThreadPool, and reply() moves the
 * outcome to the main looper. The callBack field is read only when the reply is delivered, so
 * SetCallBack must come before a request completes, and a later SetCallBack redirects replies
 * still in flight. The status code is never checked, so an error reply's body still reaches
 * OnNetReturn. error_finish is only ever called with true.
 */
package com.taltelor.mvp.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request at a time over OkHttp. The reply body, or "" for none, reaches ICallBack.OnNetReturn
 * on the main thread; a failed connection reaches error_finish. When the system property
 * "zhbf.server" is set, every request goes to that origin with its path and query kept.
 */
public class HttpNetworkClient {

    /**
     * One client shared by every instance, so all requests share its connection pool and timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Replies are posted here so the callback runs on the UI thread, whichever pool thread made
     * the call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ICallBack callBack;

    public interface ICallBack {
        void OnNetReturn(String data);

        void error_finish(boolean finish);
    }

    public void SetCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public void getAsynHttp(String url, Map<String, Object> params, Map<String, String> heads) {
        HttpUrl.Builder builder = url(url).newBuilder();
        // A null map or a null value leaves the key out rather than sending the text "null"; other
        // values are stringified, so Integer 3 becomes "3".
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        send(request(builder.build(), heads).get().build());
    }

    /**
     * bodyType "raw" sends the params as a JSON object; any other value sends a form.
     */
    public void postAsynHttp(String url, Map<String, Object> params, Map<String, String> heads, String bodyType) {
        RequestBody body;
        if ("raw".equals(bodyType)) {
            // A null params map is sent as the JSON text {}.
            body = RequestBody.create(JSON_TYPE, JSON.toJSONString(params == null ? new HashMap<>() : params));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        form.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            body = form.build();
        }
        send(request(url(url), heads).post(body).build());
    }

    /**
     * Every file becomes its own part named by its map key, so a key with two files sends two
     * parts under that name; no headers are attached.
     */
    public void upLoadFile(String url, HashMap<String, List<File>> files) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            for (File file : entry.getValue()) {
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        send(request(url(url), null).post(body.build()).build());
    }

    /**
     * Without the property the URL is used as given. With an origin S set, a path such as
     * "/api/list?page=2" resolves against S, dropping any path S carries; an absolute URL keeps
     * its path and query but takes S's scheme, host and port.
     */
    public static HttpUrl url(String url) {
        String server = System.getProperty("zhbf.server");
        if (server == null || server.isEmpty()) {
            return HttpUrl.get(url);
        }
        HttpUrl origin = HttpUrl.get(server);
        if (url.startsWith("/")) {
            return origin.resolve(url);
        }
        return HttpUrl.get(url).newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }

    /**
     * header() replaces an earlier value for the same name, and null values are skipped.
     */
    private static Request.Builder request(HttpUrl url, Map<String, String> heads) {
        Request.Builder builder = new Request.Builder().url(url);
        if (heads != null) {
            for (Map.Entry<String, String> entry : heads.entrySet()) {
                if (entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    private void send(final Request request) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String data;
                // try-with-resources closes the response after the body has been read into a
                // string.
                try (Response response = CLIENT.newCall(request).execute()) {
                    data = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // null marks a failed connection so reply() can tell it apart from an empty
                    // body, which arrives as "".
                    reply(null);
                    return;
                }
                reply(data);
            }
        });
    }

    private void reply(final String data) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // With no callback set, the result is dropped without notice.
                if (callBack == null) {
                    return;
                }
                if (data == null) {
                    callBack.error_finish(true);
                } else {
                    callBack.OnNetReturn(data);
                }
            }
        });
    }
}
