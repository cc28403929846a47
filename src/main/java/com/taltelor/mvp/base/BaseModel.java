/*
 * Static helpers that subclasses call to start asynchronous HTTP requests and turn each reply into
 * one call on an IDataRequestCallBack. Each helper creates a fresh HttpNetworkClient and registers
 * its callback before starting the request. Replies from every helper except
 * submitNoFormatGetRequest go through OnNetReturn_execute, which checks the JSON status key and
 * value defined in Const.Json_tag. Transport failures become an error carrying a fixed message.
 * When the callback is null, results are dropped.
 */
package com.taltelor.mvp.base;

import android.text.TextUtils;

import com.taltelor.mvp.info.Const;
import com.taltelor.mvp.net.HttpNetworkClient;
import com.taltelor.mvp.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseModel {

    /**
     * Posts params with headers. The optional first type argument picks the body format; omitting
     * it, or passing a null array, falls back to "form".
     */
    protected static void submitDataRequstPost(final String url, final HashMap<String, Object> params, final Map<String, String> heads, final IDataRequestCallBack callback, String... type) {
        HttpNetworkClient httpNetworkClient = new HttpNetworkClient();
        httpNetworkClient.SetCallBack(new HttpNetworkClient.ICallBack() {
            @Override
            public void OnNetReturn(String data) {
                OnNetReturn_execute(callback, data);
            }

            @Override
            public void error_finish(boolean finish) {
                // The finish flag is ignored, so every transport failure reports the same
                // network-check message.
                executeError(callback, "请检查网络！");
            }
        });
        String bodyType = type == null || type.length == 0 ? "form" : String.valueOf(type[0]);
        httpNetworkClient.postAsynHttp(url, params, heads, bodyType);
    }

    /**
     * Uploads each list of files in fileHashMap to url without params or headers. The reply gets
     * the same status check as the data requests.
     */
    protected static void submitFileRequest(final String url, final HashMap<String, List<File>> fileHashMap, final IDataRequestCallBack callback) {
        HttpNetworkClient httpNetworkClient = new HttpNetworkClient();
        httpNetworkClient.SetCallBack(new HttpNetworkClient.ICallBack() {
            @Override
            public void OnNetReturn(String data) {
                OnNetReturn_execute(callback, data);
            }

            @Override
            public void error_finish(boolean finish) {
                executeError(callback, "失败");
            }

        });
        httpNetworkClient.upLoadFile(url, fileHashMap);
    }

    /**
     * Picks GET or POST from type, so one entry point serves both. For POST, args[0] picks the
     * body format, as in submitDataRequstPost.
     */
    protected static void submitDataRequst(int type, final String url, final Map<String, Object> params, final Map<String, String> heads, final IDataRequestCallBack callback, String... args) {

        HttpNetworkClient httpNetworkClient = new HttpNetworkClient();
        httpNetworkClient.SetCallBack(new HttpNetworkClient.ICallBack() {
            @Override
            public void OnNetReturn(String data) {
                OnNetReturn_execute(callback, data);
            }

            @Override
            public void error_finish(boolean finish) {
                executeError(callback, "失败");
            }
        });
        // 0: GET, 1: POST, 其他按GET处理
        switch (type) {
            case 0:
                httpNetworkClient.getAsynHttp(url, params, heads);
                break;
            case 1:
                // Only POST reads args. With no args, the body defaults to "form".
                String bodyType = args == null || args.length == 0 ? "form" : args[0];
                httpNetworkClient.postAsynHttp(url, params, heads, String.valueOf(bodyType));
                break;
            default:
                httpNetworkClient.getAsynHttp(url, params, heads);
                break;
        }
    }

    /**
     * GETs url with no params or headers and hands the raw reply string to the callback without
     * any JSON status check.
     */
    protected static void submitNoFormatGetRequest(final String url, final IDataRequestCallBack callback) {
        HttpNetworkClient httpNetworkClient = new HttpNetworkClient();
        httpNetworkClient.SetCallBack(new HttpNetworkClient.ICallBack() {
            @Override
            public void OnNetReturn(String data) {
                // TextUtils.isEmpty also covers a null reply, so null and "" both become an error.
                if (!TextUtils.isEmpty(data)) {
                    executeSuccess(callback, data);
                } else {
                    executeError(callback, "无数据");
                }
            }

            @Override
            public void error_finish(boolean finish) {
                executeError(callback, "失败");
            }
        });
        httpNetworkClient.getAsynHttp(url, null, null);
    }

    /**
     * Success needs a JSON object whose status field equals "1". The whole raw string, not the
     * parsed object, is passed on; any other status reports the msg field.
     */
    private static void OnNetReturn_execute(IDataRequestCallBack callback, String data) {
        LogUtils.e("submitDataRequst", "" + data);
        // An empty body is reported as an error before parsing is tried.
        if (!data.equals("")) {
            try {
                JSONObject json = new JSONObject(data);

                if (json.optString(Const.Json_tag.tag_status).equals(Const.Json_tag.tag_status_succeed)) {
                    executeSuccess(callback, data);
                } else {
                    // getString throws when msg is absent. The catch below then reports that
                    // exception's message instead.
                    executeError(callback, json.getString(Const.Json_tag.tag_msg));
                }
            } catch (Exception e) {
                LogUtils.e("submitDataRequst", "    测试  " + e.getMessage());


                // Malformed JSON also lands here, so the caller sees the parser's message as the
                // error.
                executeError(callback, e.getMessage());
            }
        } else {

            executeError(callback, "服务器没有数据返回");
        }
    }


    /**
     * With a null callback the result is silently discarded; executeError behaves the same way.
     */
    private static void executeSuccess(final IDataRequestCallBack callback, final Object data) {
        if (callback != null) {
            callback.OnSuccessReturn(data);
        }
    }

    private static void executeError(final IDataRequestCallBack callback, final Object data) {
        if (callback != null) {
            callback.OnErrorReturn(data);
        }
    }

    /**
     * 发起一个post数据与文件的请求
     *
     * @param url           请求URL
     * @param params        请求参数
     * @param heads         请求头
     * @param callback      回调接口
     * @param Content_Type  请求体格式,默认form
     */
    protected static void submitDataRequstPostFile(final String url, final HashMap<String, Object> params, final Map<String, String> heads, final IDataRequestCallBack callback, String... Content_Type) {
        HttpNetworkClient httpNetworkClient = new HttpNetworkClient();
        httpNetworkClient.SetCallBack(new HttpNetworkClient.ICallBack() {
            @Override
            public void OnNetReturn(String data) {
                OnNetReturn_execute(callback, data);
            }

            @Override
            public void error_finish(boolean finish) {
                // Uses the network-check message, as submitDataRequstPost does, rather than the
                // generic failure text of submitDataRequst.
                executeError(callback, "请检查网络！");
            }
        });

        String type = null == Content_Type || Content_Type.length == 0 ? "form" : String.valueOf(Content_Type[0]);
        httpNetworkClient.postAsynHttp(url, params, heads, type);
    }


}
