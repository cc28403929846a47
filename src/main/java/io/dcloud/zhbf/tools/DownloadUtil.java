/*
 * Queues one asynchronous OkHttp call per download on a single shared client and streams the body
 * to disk while reporting whole-percent progress. Each call's outcome reaches the listener as
 * success with the saved path or as failure.
 */
package io.dcloud.zhbf.tools;

import android.os.Environment;

import com.taltelor.mvp.net.HttpNetworkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (through HttpNetworkClient.url, so the zhbf.server origin applies) to external
 * storage / saveDir / (the url's path after its host, as the callers look for it). The listener is
 * called on the download thread.
 */
public class DownloadUtil {

    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void download(String url, String saveDir, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(HttpNetworkClient.url(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(new File(Environment.getExternalStorageDirectory(), saveDir), url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1));
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply takes the same cleanup path as a broken stream.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the length is unknown, and progress is then
                    // skipped.
                    long total = body.contentLength(), done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // done*100 is long arithmetic: 4096 of 8192 bytes gives 50.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                } catch (IOException e) {
                    // Any partial file is removed before failure is reported.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                }
                // Runs only after the streams and the body are closed.
                listener.onDownloadSuccess(file.getPath());
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String filePath);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
