/*
 * Uploads a local image with xUtils. uploadHeadImg posts it as a multipart form to the
 * UPLOAD_IMAGE endpoint. The anonymous callback passes on the raw reply text on success, or the
 * error message on failure, to a FileUploadCallback.
 */
package io.dcloud.zhbf.tools;

import com.taltelor.mvp.net.HttpNetworkClient;

import io.dcloud.zhbf.system.AppConfig;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Uploads through xUtils; the reply JSON ({"status","msg","result": server path}) reaches the
 * callback on the main thread.
 */
public class xUtilsTools {

    private static final xUtilsTools INSTANCE = new xUtilsTools();

    public static xUtilsTools getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the file at localPath as multipart part "file" to the upload endpoint.
     */
    public void uploadHeadImg(String localPath, FileUploadCallback callback) {
        // HttpNetworkClient.url resolves the endpoint name into the full request address.
        RequestParams params = new RequestParams(HttpNetworkClient.url(AppConfig.UrlMethod.UPLOAD_IMAGE).toString());
        params.setMultipart(true);
        params.addBodyParameter("file", new File(localPath));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.uploadSucceed(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null exception message into "null", so uploadFailure gets
                // a non-null string.
                callback.uploadFailure(String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public interface FileUploadCallback {
        void uploadSucceed(String json);

        void uploadFailure(String msg);
    }
}
