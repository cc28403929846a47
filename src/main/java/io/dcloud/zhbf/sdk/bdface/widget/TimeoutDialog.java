package io.dcloud.zhbf.sdk.bdface.widget;

import android.app.Dialog;
import android.content.Context;

import io.dcloud.zhbf.R;

/**
 * Shown when the face capture times out: collect again, or go back.
 */
public class TimeoutDialog extends Dialog {

    private OnTimeoutDialogClickListener mOnTimeoutDialogClickListener;

    public TimeoutDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_face_timeout);
        findViewById(R.id.dialog_face_timeout_btn_recollect).setOnClickListener(v -> mOnTimeoutDialogClickListener.onRecollect());
        findViewById(R.id.dialog_face_timeout_btn_return).setOnClickListener(v -> mOnTimeoutDialogClickListener.onReturn());
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        mOnTimeoutDialogClickListener = listener;
    }

    public interface OnTimeoutDialogClickListener {
        /** Collect the face again. */
        void onRecollect();

        /** Leave the capture. */
        void onReturn();
    }
}
