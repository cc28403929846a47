/*
 * Crash screen: it logs the stack trace, activity log and full error details carried in its
 * launching intent, and keeps the crash configuration from that intent. Tapping restart passes
 * that configuration to the crash library's restart call and closes this screen.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

/**
 * APP bug 管理
 */
public class CustomErrorActivity extends BaseActivity {

    private CaocConfig config;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)  //默认为false，当为true时图标和状态栏文字都为深色，
                .init();  //必须调用方可应用以上所配置的参数
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // All three reads take their data from getIntent(), so details appear only when the screen
        // was opened with the crash library's extras.
        Log.e("CrashReport", "将堆栈跟踪作为字符串获取==>" + CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));
        Log.e("CrashReport", "获取错误报告的Log信息==>" + CustomActivityOnCrash.getActivityLogFromIntent(getIntent()));
        Log.e("CrashReport", "获取所有的信息==>" + CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));

        // onRestartActivity passes this field on unchanged, so it holds null until initData has
        // run.
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
    }

    @OnClick(R.id.activity_custom_error_tv_restart)
    public void onRestartActivity(View view) {
        CustomActivityOnCrash.restartApplication(CustomErrorActivity.this, config);
        // The screen finishes itself after asking for the restart, so it does not stay on the back
        // stack.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_error;
    }
}
