/*
 * Shows a fixed privacy-policy web page in a WebView under a toolbar with a set title, with a
 * white status bar and dark status icons.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

public class UserAndPrivateActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_and_private;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "隐私政策");
        ImmersionBar.with(this).fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The page address is fixed in code, and the activity loads nothing else.
        webView.loadUrl("https://site.example/mySite/static/app/隐私政策.html");


    }
}
