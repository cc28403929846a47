/*
 * Shares text plus a link to QQ or Qzone with an ACTION_SEND intent aimed at that app's package,
 * and shows a toast naming the app when it is not installed.
 */
package io.dcloud.zhbf.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * No QQ SDK: hands the text and link to the QQ (or Qzone) app with the platform's send intent.
 */
public class QQShareManager {

    private static final QQShareManager INSTANCE = new QQShareManager();

    /**
     * Every context gets the same instance; the class keeps no state.
     */
    public static QQShareManager getInstantiation(Context context) {
        return INSTANCE;
    }

    public void shareToQQ(Context context, String url, String content) {
        send(context, "com.tencent.mobileqq", "QQ", url, content);
    }

    public void shareToQZone(Context context, String url, String content) {
        send(context, "com.qzone", "QQ空间", url, content);
    }

    private void send(Context context, String app, String appName, String url, String content) {
        // setPackage limits the intent to that one app, so without it startActivity throws
        // ActivityNotFoundException instead of showing a chooser; the link follows the text after
        // a space, e.g. content "看看" and url u give "看看 u".
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(app)
                .putExtra(Intent.EXTRA_TEXT, content + " " + url);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "您还未安装" + appName + "客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
