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
     * the dialog cannot be dismissed, even by "立即更新".
     */
    public static void checkAppUpdate(Activity activity, String link, String content, String status) {
        boolean required = "1".equals(status);
        Runnable download = () -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpNetworkClient.url(link).toString())));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(content)
                .setCancelable(!required)
                .setPositiveButton("立即更新", (dialog, which) -> download.run());
        if (!required) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog updateDialog = builder.show();
        if (required) {
            // the button's own listener keeps the dialog up after the download opens
            updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> download.run());
        }
    }
}
