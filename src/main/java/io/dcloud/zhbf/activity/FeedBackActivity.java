/*
 * Feedback form. onCommit refuses empty text; otherwise it sends the text under the key content
 * through an AddFeedbackPresenter that initData creates and attaches, so onCommit must not run
 * before initData. The presenter answers through addFeedbackSuccess, which closes the screen, or
 * through showError, which only toasts the message and leaves the text in place.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.addFeedback.AddFeedbackPresenter;
import io.dcloud.zhbf.mvp.addFeedback.AddFeedbackView;

import java.util.HashMap;

/**
 * Sends the user's suggestion or complaint as feedback.
 */
public class FeedBackActivity extends BaseActivity implements AddFeedbackView {

    /**
     * These fields are filled by FeedBackActivity_ViewBinding, which writes the package-private
     * fields directly.
     */
    Toolbar toolbar;
    TextView tvTitle;
    EditText etContent;

    AddFeedbackPresenter addFeedbackPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "意见反馈");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addFeedbackPresenter = new AddFeedbackPresenter();
        addFeedbackPresenter.attachView(this);
    }

    public void onCommit(View view) {
        // Only zero-length text is refused; content of only spaces passes TextUtils.isEmpty and is
        // sent.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            centerToast("请输入反馈内容");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", etContent.getText().toString());
        addFeedbackPresenter.addFeedback(params);
    }

    @Override
    public void addFeedbackSuccess(String msg) {
        // The server's msg is not shown. A fixed 提交成功 toast appears and the screen closes, both
        // posted to the UI thread so this callback can come from any thread.
        runOnUiThread(() -> {
            centerToast("提交成功");
            finish();
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
