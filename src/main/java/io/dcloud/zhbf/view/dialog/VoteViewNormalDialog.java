/*
 * Shows a vote's intro in a dialog anchored to the bottom of the screen, with three choice buttons
 * (agree, disagree, abstain). Tapping a choice sends it together with voteActionId through the
 * presenter and greys out all three buttons. The presenter then answers through the view methods.
 * On success the dialog shows a toast, notifies any registered callback and closes one second
 * later. On error it shows the message as a toast. The dialog must be shown, so that onCreate
 * runs, before the buttons and the presenter exist.
 */
package io.dcloud.zhbf.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.mvp.voteAddCollectRecord.VoteAddCollectRecordPresenter;
import io.dcloud.zhbf.mvp.voteAddCollectRecord.VoteAddCollectRecordView;

/**
 * 投票 弹窗（普通投票）
 */
public class VoteViewNormalDialog extends AppCompatDialog implements VoteAddCollectRecordView {

    /**
     * Presenter callbacks post their toasts and dismissal to the main thread through this
     * Activity.
     */
    private Activity mActivity;
    TextView tvOk;
    ImageView ivClose;
    TextView tvIntro;
    TextView tvBtnAgree;//同意
    TextView tvBtnNoAgree;//不同意
    TextView tvBtnAbstention;//弃权

    private String voteIntro;
    /**
     * Identifies the vote action and is sent with whichever choice the user makes.
     */
    private String voteActionId = "";

    /**
     * Stays null until initData runs at the end of onCreate.
     */
    VoteAddCollectRecordPresenter voteAddCollectRecordPresenter;

    public VoteViewNormalDialog(Activity activity, String voteIntro, String voteActionId){
        super(activity, R.style.commonDialogStyle);
        this.mActivity = activity;
        this.voteIntro = voteIntro;
        this.voteActionId = voteActionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vote_normal_view);

        tvOk = findViewById(R.id.dialog_the_repair_tv_ok);
        ivClose = findViewById(R.id.dialog_the_repair_iv_close);
        tvIntro = findViewById(R.id.dialog_vote_normal_view_tv_intro);
        tvBtnAgree = findViewById(R.id.dialog_vote_normal_view_tv_btn_agree);
        tvBtnNoAgree = findViewById(R.id.dialog_vote_normal_view_tv_btn_noAgree);
        tvBtnAbstention = findViewById(R.id.dialog_vote_normal_view_tv_btn_abstention);
        // All three buttons share one listener, which tells them apart by view id.
        tvBtnAgree.setOnClickListener(btnOnClick);
        tvBtnNoAgree.setOnClickListener(btnOnClick);
        tvBtnAbstention.setOnClickListener(btnOnClick);

        tvIntro.setText(voteIntro);

        // Anchors the window to the bottom, full width, with its height fitted to the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // OK and close both dismiss without sending a vote.
        tvOk.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());

        initData();
    }

    //投票选择
    private View.OnClickListener btnOnClick = v -> {
        // The default "0" covers the agree button and any other id. For example, tapping disagree
        // changes it to "1" and abstain changes it to "2".
        String contentOption = "0";//意见类型（0：同意 1：不同意 2：弃权）
        switch (v.getId()) {
            case R.id.dialog_vote_normal_view_tv_btn_abstention://弃权
                contentOption = "2";
                break;
            case R.id.dialog_vote_normal_view_tv_btn_noAgree://不同意
                contentOption = "1";
                break;
            default://同意
                break;
        }
        //投票
        voteAddCollectRecordPresenter.voteAddCollectRecord(voteActionId, contentOption);
        //按钮禁用
        tvBtnAgree.setBackgroundResource(R.drawable.shape_btn_vote_gray);
        // All three buttons are disabled after one send, so only one choice goes out. showError
        // does not re-enable them.
        tvBtnAgree.setClickable(false);
        tvBtnAgree.setEnabled(false);
        tvBtnNoAgree.setBackgroundResource(R.drawable.shape_btn_vote_gray);
        tvBtnNoAgree.setClickable(false);
        tvBtnNoAgree.setEnabled(false);
        tvBtnAbstention.setBackgroundResource(R.drawable.shape_btn_vote_gray);
        tvBtnAbstention.setClickable(false);
        tvBtnAbstention.setEnabled(false);
    };



    private void initData(){
        // Only attaches the presenter. No request is made until a choice is tapped.
        voteAddCollectRecordPresenter = new VoteAddCollectRecordPresenter();
        voteAddCollectRecordPresenter.attachView(this);
    }

    ////////////       //////////////
    //////////// 投票  //////////////
    ////////////       //////////////

    //回调
    private VoteViewPollingDialog.DialogCallback dialogCallback = null;
    //回调接口
    public interface DialogCallback {
        void dialogClose();
    }
    //为此接口赋值
    public void setDialogCallback(VoteViewPollingDialog.DialogCallback callback) {
        // While no callback is set, success only shows the toast and dismisses.
        this.dialogCallback = callback;
    }

    @Override
    public void voteAddCollectRecordSuccess(ExtendMap<String, Object> data) {
        // Success handling runs on the main thread: toast, callback, then a delayed dismiss.
        mActivity.runOnUiThread(() -> {
            mActivity.runOnUiThread(() -> {
                Toast.makeText(mActivity, "投票成功", Toast.LENGTH_SHORT).show();
                if (dialogCallback != null) {
                    dialogCallback.dialogClose();
                }
                // The Handler is created on the main thread, so dismiss runs there, leaving the
                // dialog on screen for 1000 ms after the toast.
                new Handler().postDelayed(() -> {
                    dismiss();
                }, 1000);
            });
        });
    }

    @Override
    public void showError(String msg) {
        // Failure messages from the presenter are shown as short toasts on the main thread.
        mActivity.runOnUiThread(() -> Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Loading callbacks do nothing in this dialog.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
