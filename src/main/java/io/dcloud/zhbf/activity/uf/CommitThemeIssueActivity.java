/*
 * Form screen for submitting one text entry under a theme whose id arrives in the launching
 * intent. onCommit checks the text length and the user id and name held as statics on
 * RoundCouncilActivity, builds a four-key map and hands it to AddThemeIssuePresenter. The
 * presenter answers through addThemeIssueSuccess or showError, both of which switch to the UI
 * thread before touching views. The presenter is created in initData, so that must have run before
 * any commit.
 */
package io.dcloud.zhbf.activity.uf;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.addThemeIssue.AddThemeIssuePresenter;
import io.dcloud.zhbf.mvp.addThemeIssue.AddThemeIssueView;

import java.util.HashMap;

/**
 * 发布议题页面
 */
public class CommitThemeIssueActivity extends BaseActivity implements AddThemeIssueView {

    Toolbar toolbar;
    TextView tvTitle;
    EditText etContent;

    private String themeId;
    AddThemeIssuePresenter addThemeIssuePresenter;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "议题召募");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).
                init();
        // The launching intent must carry extras; the id read here is sent unchanged with every
        // submission.
        themeId = getIntent().getExtras().getString("themeId");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addThemeIssuePresenter = new AddThemeIssuePresenter();
        addThemeIssuePresenter.attachView(this);
    }


    public void onCommit(View view) {

        String content = etContent.getText().toString();
        // Text of three characters or fewer is rejected, so "abc" fails and "abcd" passes.
        if (TextUtils.isEmpty(content) || content.length() <= 3){
            showToast("请输入议题");
            return;
        }
        if (TextUtils.isEmpty(RoundCouncilActivity.userId) || TextUtils.isEmpty(RoundCouncilActivity.username)){
            showToast("请先录入身份信息");
            finish();
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("themeId",themeId);
        map.put("userId",RoundCouncilActivity.userId);
        map.put("username",RoundCouncilActivity.username);
        map.put("content",content);


        // The button is disabled for 2.5 seconds whatever the network outcome, blocking repeat
        // submissions while the request is in flight.
        view.setEnabled(false);
        new Handler().postDelayed(()->{
            view.setEnabled(true);
        },2500);
        addThemeIssuePresenter.addThemeIssue(map);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void addThemeIssueSuccess(String result) {

        runOnUiThread(()->{
            centerToast("发布成功");
            // The short delay lets the success toast be seen before the screen closes.
            new Handler().postDelayed(()->{
                finish();
            },1500);
        });

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() ->{
            showToast(msg);

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_theme_issue;
    }
}
