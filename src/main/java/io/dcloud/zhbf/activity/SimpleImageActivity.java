/*
 * Shows a single image in full, under a toolbar titled "图片详情" with a white status bar and dark
 * status icons. The image path comes from the "banner" extra and is loaded with Glide from the
 * static asset host.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

public class SimpleImageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivCover)
    ImageView ivCover;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_image;
    }

    @Override
    public void initView() {
        // Requires the launching intent to carry extras; the "banner" value is a path, not a full
        // URL.
        String banner = getIntent().getExtras().getString("banner");

        setToolbar(toolbar, tvTitle, "图片详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();

        // The path is appended to the asset host, and the load is tied to this activity's
        // lifecycle.
        Glide.with(this).load("https://static.assets.example/" + banner).into(ivCover);
    }
}
