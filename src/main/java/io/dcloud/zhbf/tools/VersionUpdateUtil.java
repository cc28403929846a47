package io.dcloud.zhbf.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.taltelor.mvp.net.HttpNetworkClient;

public class VersionUpdateUtil {

    /**
     * Offers the new version; "立即更新" opens the download link (through HttpNetworkClient.url, so
     * the zhbf.server origin applies). status "1" means the update is required: no "以后再说", and
     * the dialog cannot be dismissed.
     */
    public static void checkAppUpdate(Activity activity, String link, String content, String status) {
        boolean required = "1".equals(status);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(content)
                .setCancelable(!required)
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpNetworkClient.url(link).toString()))));
        if (!required) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
