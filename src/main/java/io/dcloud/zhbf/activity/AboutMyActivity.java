package io.dcloud.zhbf.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

/**
 * About page with the installed version. getAppVersionCode is what the my tab compares with the
 * server's latest version.
 */
public class AboutMyActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_my;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "关于我们");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        try {
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The installed version code, or 0 when the package can't be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
