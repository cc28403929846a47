/*
 * Shows one vote's details in a WebView and lets an authenticated owner cast a vote through a
 * dialog chosen by the vote type. initData reads voteId and voteType from the intent extras and
 * starts two presenter requests. The owner-info request fills userResult. The details request
 * fills voteIntro and maxNum, sets the start button's state and passes voteContent to the WebView.
 * startVote requires userResult to be non-null before it opens a normal or a polling dialog. Each
 * dialog's completion callback reloads the details and, for vote ids 1 and 2, moves to the next
 * vote by reopening this activity with the next id.
 */
package io.dcloud.zhbf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.voteActivityDetails.VoteActivityDetailsPresenter;
import io.dcloud.zhbf.mvp.voteActivityDetails.VoteActivityDetailsView;
import io.dcloud.zhbf.mvp.voteUserInfo.VoteUserInfoPresenter;
import io.dcloud.zhbf.mvp.voteUserInfo.VoteUserInfoView;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.WebViewGeneralConfig;
import io.dcloud.zhbf.view.dialog.VoteViewNormalDialog;
import io.dcloud.zhbf.view.dialog.VoteViewPollingDialog;

public class VoteDetailsActivity extends BaseActivity implements VoteUserInfoView, VoteActivityDetailsView {
    Toolbar toolbar;
    TextView tvTitle;
    ProgressBar progressBar;
    WebView mWebView;
    TextView tvBtnStartVote;
    private Activity mContext;



    VoteUserInfoPresenter voteUserInfoPresenter;
    VoteActivityDetailsPresenter voteActivityDetailsPresenter;

    /**
     * Vote id and type from the intent extras: startVote switches on voteType, and the completion
     * callbacks compare voteId to chain one vote to the next.
     */
    private String voteId = "";
    private String voteType = "";
    /**
     * Owner info from the last successful request; it is null until then, and startVote opens no
     * dialog while it is null.
     */
    ExtendMap<String, Object> userResult = null;
    /**
     * Filled from the details response and passed to the vote dialogs; maxNum goes only to the
     * polling dialog.
     */
    private String voteIntro = "";
    private int maxNum=0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_details;
    }

    @Override
    public void initView() {


        setToolbar(toolbar, tvTitle, "投票选举详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Hidden until the details response arrives and sets the button's label and enabled state.
        tvBtnStartVote.setVisibility(View.GONE);

        WebViewGeneralConfig.initConfig(this, mWebView);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras returns null when the intent has no extras, so every caller must put voteId
        // and voteType in a bundle, as VoteMainActivity and the vote chain below do.
        Bundle bundle = getIntent().getExtras();
        voteId = bundle.getString("voteId");
        voteType = bundle.getString("voteType");
        voteUserInfoPresenter = new VoteUserInfoPresenter();
        voteUserInfoPresenter.attachView(this);
        voteUserInfoPresenter.voteUserInfo();


        voteActivityDetailsPresenter = new VoteActivityDetailsPresenter();
        voteActivityDetailsPresenter.attachView(this);
        voteActivityDetailsPresenter.voteActivityDetails(voteId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Owner info is requested again each time the screen resumes, so after the user returns
        // from VoteUserInfoActivity userResult can become non-null without a restart; the null
        // check skips the call if the presenter has not been created yet.
        if (voteUserInfoPresenter != null) {
            voteUserInfoPresenter.voteUserInfo();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void voteUserInfoSuccess(ExtendMap<String, Object> map) {
        // Stored on the main thread, the same thread on which startVote reads it.
        runOnUiThread(() -> {
            userResult = map;
        });

    }

    @Override
    public void voteActivityDetailsSuccess(ExtendMap<String, Object> map) {
        runOnUiThread(() -> {
            String voteTitle = map.getString("voteType");
            String voteContent = map.getString("voteContent");
            // When userVote is true the button turns grey and is disabled; when it is false it
            // turns red and accepts clicks. In both cases the button is then made visible.
            boolean userVote = map.getBoolean("userVote");
            voteIntro = map.getString("voteIntro");
            maxNum = map.getInt("maxNum");

            if (userVote) {
                tvBtnStartVote.setBackgroundResource(R.drawable.shape_btn_vote_gray);
                tvBtnStartVote.setText("已投票");
                tvBtnStartVote.setClickable(false);
                tvBtnStartVote.setEnabled(false);
            } else {
                tvBtnStartVote.setBackgroundResource(R.drawable.shape_btn_vote_red);
                tvBtnStartVote.setText("进行投票");
                tvBtnStartVote.setClickable(true);
                tvBtnStartVote.setEnabled(true);
            }
            tvBtnStartVote.setVisibility(View.VISIBLE);


            WebViewGeneralConfig.loadHtml(this, mWebView, progressBar, voteContent);

        });
    }

    /**
     * 开始投票
     */
    public void startVote() {
        // Without owner info no vote dialog opens: a toast appears, and a dialog offers to open
        // VoteUserInfoActivity, after which onResume refreshes userResult.
        if (userResult == null) {
            showToast("业主身份未认证");
            DialogUtil.genderDialog(this, "进行业主身份认证", view -> forward(VoteUserInfoActivity.class));
            return;
        }

        // voteType must be non-null here, because a switch on a null String throws
        // NullPointerException; types other than "1" and "2" open nothing.
        switch (voteType) {
            case "1"://普通业主大会


                VoteViewNormalDialog voteViewNormalDialog = new VoteViewNormalDialog(this, voteIntro, voteId);
                // Back presses do not cancel the dialog, so it closes only through its own
                // controls.
                voteViewNormalDialog.setCancelable(false);
                voteViewNormalDialog.setDialogCallback(() -> {
                    //业主大会投票完成回调
                    voteActivityDetailsPresenter.voteActivityDetails(voteId);
                    // The details are reloaded after the vote so the button switches to its voted
                    // state. For vote id 1, one second (1000 ms) later a prompt that cannot be
                    // cancelled opens vote id 2 with type 2, a polling vote, and finishes this
                    // screen.
                    if (voteId.equals("1")) {
                        new Handler().postDelayed(() ->
                                //请开始以下页面对应的委员会选人投票。
                                DialogUtil.genderDialogNoCancel(this, "请开始业主委员会候选人投票", view -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("voteId", "2");
                                    bundle.putString("voteType", "2");
                                    if (voteId.equals("1")) {
                                        forward(VoteDetailsActivity.class, bundle);
                                        finish();
                                    }
                                })
                                , 1000);
                    }


                });
                voteViewNormalDialog.show();
                break;
            case "2"://委员会&监委会选人投票

                VoteViewPollingDialog voteViewPollingDialog = new VoteViewPollingDialog(this, voteIntro, voteId, maxNum);
                voteViewPollingDialog.setCancelable(false);
                voteViewPollingDialog.setDialogCallback(() -> {
                    //选人投票完成回调
                    voteActivityDetailsPresenter.voteActivityDetails(voteId);
                    // The polling votes chain the same way: id 2 leads to id 3, and id 3 ends with
                    // a thank-you dialog whose button does nothing more. Any other id only reloads
                    // the details.
                    if (voteId.equals("2")) {
                        new Handler().postDelayed(() ->
                                        //请开始以下页面对应的委员会选人投票。
                                        DialogUtil.genderDialogNoCancel(this, "请开始监督委员会候选人投票", view -> {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("voteId", "3");
                                            bundle.putString("voteType", "2");
                                            forward(VoteDetailsActivity.class, bundle);
                                            finish();
                                        })
                                , 1000);
                    } else if (voteId.equals("3")) {
                        new Handler().postDelayed(() ->

                                //提示投票成功
                                DialogUtil.genderDialogNoCancel(this, "投票成功，谢谢参与", view -> {

                                })
                                , 1000);

                    }
                });
                voteViewPollingDialog.show();
                break;
            default:
                break;

        }

    }
}
