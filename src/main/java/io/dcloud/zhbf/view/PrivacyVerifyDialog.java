/*
 * Dialog that explains the permissions asked for. onCreate inflates the layout and wires the
 * buttons: cancel only closes the dialog, while agree closes it and then runs onAgree. The item
 * texts can be set only after onCreate has run, which show() triggers, because before the content
 * view is set findViewById finds no views.
 */
package io.dcloud.zhbf.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.TextView;

import io.dcloud.zhbf.R;

/**
 * Tells the user which permissions are asked for and why; "同意" runs onAgree, both buttons close it.
 * setItem1/setItem2 are called after show().
 */
public class PrivacyVerifyDialog extends AppCompatDialog {

    private final Runnable onAgree;

    public PrivacyVerifyDialog(Context context, Runnable onAgree) {
        super(context);
        this.onAgree = onAgree;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_verify);
        findViewById(R.id.dialog_privacy_verify_tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_privacy_verify_tv_agree).setOnClickListener(v -> {
            // Closing first means the dialog is gone before the work in onAgree starts.
            dismiss();
            onAgree.run();
        });
    }

    /**
     * The title and the text go on separate lines of one TextView.
     */
    public void setItem1(String title, String text) {
        ((TextView) findViewById(R.id.dialog_privacy_verify_tv_item1)).setText(title + "\n" + text);
    }

    public void setItem2(String title, String text) {
        ((TextView) findViewById(R.id.dialog_privacy_verify_tv_item2)).setText(title + "\n" + text);
    }
}
