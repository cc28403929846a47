/*
 * A progress spinner beside a text label, built in code without a layout resource.
 */
package com.taltelor.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "loading" dialog. The static helpers keep one shared dialog for the whole app.
 */
public class LoadDialog extends Dialog {

    /**
     * Tracks the dialog last opened through show(); it keeps that Context referenced until dismiss
     * clears it.
     */
    private static LoadDialog shared;

    public LoadDialog(Context context, boolean cancelable, String msg) {
        super(context);
        setCancelable(cancelable);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        setContentView(layout);
    }

    public static void show(Context context) {
        show(context, "加载中...");
    }

    public static void show(Context context, String msg) {
        // Closes any earlier dialog first, so two never stack.
        dismiss(context);
        shared = new LoadDialog(context, true, msg);
        shared.show();
    }

    public static void dismiss(Context context) {
        // A dialog the user cancelled with back is no longer showing, so the isShowing check skips
        // it; the field is cleared in either case.
        if (shared != null && shared.isShowing()) {
            shared.dismiss();
        }
        shared = null;
    }
}
