package io.dcloud.zhbf.tools;

import android.app.Activity;

import com.taltelor.mvp.view.LoadDialog;

/**
 * A loading dialog the user cannot close; the screen closes it when the work ends.
 */
public class LoadingTools {

    private final Activity activity;
    private LoadDialog dialog;

    public LoadingTools(Activity activity) {
        this.activity = activity;
    }

    public void show(String msg) {
        dialog = new LoadDialog(activity, false, msg);
        dialog.show();
    }

    public void closeLoadingSuccess() {
        dialog.dismiss();
    }

    public void closeLoadingFailed() {
        dialog.dismiss();
    }
}
