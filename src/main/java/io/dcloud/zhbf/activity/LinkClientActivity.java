/*
 * Shows the contact page: getLayoutId names its layout, and initView sets the toolbar title and a
 * white status bar with dark icons.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

/**
 * Contact page: the service hotline, which dials when tapped (a CallTextView in the layout).
 */
public class LinkClientActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_client;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "联系我们");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
