/*
 * Shows a vote's election rules as HTML in a WebView and makes the user tick a checkbox before
 * confirming. initData reads the "id" extra, attaches the presenter and requests the vote details.
 * The success callback loads the "voteRule" HTML into the WebView on the UI thread. The checkbox
 * listener keeps isBrowse in step with the tick and recolours the confirm button. clickVerify only
 * writes the "isBrowseRule" flag to the "csgx_sp" preferences and closes the screen once isBrowse
 * is true.
 */
package io.dcloud.zhbf.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.voteActivityDetails.VoteActivityDetailsPresenter;
import io.dcloud.zhbf.mvp.voteActivityDetails.VoteActivityDetailsView;
import io.dcloud.zhbf.tools.WebViewGeneralConfig;

public class BrowseVoteRuleActivity extends BaseActivity implements VoteActivityDetailsView {

    Toolbar toolbar;
    TextView tvTitle;
    ProgressBar progressBar;
    WebView mWebView;
    CheckBox cbRule;
    TextView tvBtnVerify;
    /**
     * Mirrors the checkbox state; this is the only gate clickVerify checks, so unticking the box
     * blocks confirmation again.
     */
    private boolean isBrowse;
    private String voteId = "", voteType = "";
    VoteActivityDetailsPresenter voteActivityDetailsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_vote_rule;
    }

    @Override
    public void initView() {

        setToolbar(toolbar, tvTitle, "选举办法规则");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Red background means confirmation is allowed and gray means it is not, matching the
        // isBrowse value set on the same line of events.
        cbRule.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isBrowse = isChecked;
            if (isChecked)
                tvBtnVerify.setBackgroundResource(R.drawable.shape_btn_vote_red);
            else
                tvBtnVerify.setBackgroundResource(R.drawable.shape_btn_vote_gray);
        });

        WebViewGeneralConfig.initConfig(this, mWebView);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The launching Intent must carry extras; "voteType" is read but only "id" is sent to the
        // presenter.
        Bundle extras = getIntent().getExtras();
        voteId = extras.getString("id");
        voteType = extras.getString("voteType");
        voteActivityDetailsPresenter = new VoteActivityDetailsPresenter();
        // The view is attached before the request so the presenter has a target for the success
        // callback.
        voteActivityDetailsPresenter.attachView(this);
        voteActivityDetailsPresenter.voteActivityDetails(voteId);
    }

    public void clickVerify(View view) {
        if (!isBrowse) {
            centerToast("请先浏览选举办法");
            return;
        }
        // commit writes synchronously, so the flag is stored before finish returns control to the
        // previous screen.
        SharedPreferences.Editor edit = getSharedPreferences("csgx_sp", MODE_PRIVATE).edit();
        edit.putBoolean("isBrowseRule", true);
        edit.commit();
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void voteActivityDetailsSuccess(ExtendMap<String, Object> extendMap) {
        // The WebView and progress bar are views, so they must be touched on the main thread.
        runOnUiThread(() -> {
            String voteRule = extendMap.getString("voteType");
            voteRule = extendMap.getString("voteRule");
            // The vote's rule HTML and the progress bar go to the shared WebView helper configured
            // in initView.
            WebViewGeneralConfig.loadHtml(this, mWebView, progressBar, voteRule);
        });
    }
}
