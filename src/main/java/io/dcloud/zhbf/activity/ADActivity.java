/*
 * Shows a five-second advertisement screen and then moves on to MainActivity. The image is first
 * loaded from the "banner_path" intent extra and then replaced by the first banner that
 * BannerListPresenter returns for position "7". An empty result or an empty banner field sends the
 * user straight to the main screen. One CountDownTimer is shared by initData, onGotoMain and
 * onDestroy: it updates the seconds label and forwards when it runs out. Tapping the image opens
 * the banner's target, chosen by its "type" and "linkModel" fields.
 */
package io.dcloud.zhbf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.banner.BannerListPresenter;
import io.dcloud.zhbf.mvp.banner.BannerListView;
import io.dcloud.zhbf.wxapi.WXTools;

import java.util.List;

public class ADActivity extends BaseActivity implements BannerListView {

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @BindView(R.id.activity_a_d_iv_ad)
    ImageView ivAD;

    String bannerPath = "";

    @Override
    public void initView() {
        // The launching intent must carry extras; an empty path just leaves the image blank until
        // the banner list arrives.
        bannerPath = getIntent().getExtras().getString("banner_path");
        if(!TextUtils.isEmpty(bannerPath))
            Glide.with(ADActivity.this).load("https://static.app.example/" + bannerPath).into(ivAD);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        BannerListPresenter presenter = new BannerListPresenter();
        presenter.attachView(this);
        // The banner request is sent before the timer is created, so the ad time counts from when
        // loading starts.
        presenter.bannerList("7");

        // The reference is kept so onGotoMain and onDestroy can cancel the countdown.
        timer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Rounds up so the label shows 5 down to 1. For example, 4300 ms left gives
                // ceil(4.3) = 5.
                tvSecond.setText((((int) Math.ceil(millisUntilFinished / 1000.0)))+"");

            }

            @Override
            public void onFinish() {
                tvSecond.setText("0");
                onGotoMain(null);
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a_d;
    }
    
    /**
     * Shared exit for the skip button, the timer, an empty banner result and a banner tap.
     * Cancelling the timer stops onFinish from forwarding a second time after the screen has
     * already left.
     */
    public void onGotoMain(View view){
        forward(MainActivity.class);
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here too, so a running countdown cannot forward from a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @BindView(R.id.activity_a_d_tv_second)
    TextView tvSecond;

    private CountDownTimer timer;

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> bannerList) {

        // All view work is posted to the UI thread because the presenter callback may not arrive
        // on it.
        runOnUiThread(() -> {
            if(bannerList == null || bannerList.size() == 0){
                onGotoMain(null);
                return;
            }
            ExtendMap map = bannerList.get(0);
            if(TextUtils.isEmpty(map.getString("banner"))){
                onGotoMain(null);
                return;
            }
            // Glide refuses loads for a destroyed activity, so the load is skipped if the screen
            // is already gone.
            if(!isDestroyed())
                Glide.with(ADActivity.this).load("https://static.app.example/" + map.getString("banner")).into(ivAD);


            ivAD.setOnClickListener(v -> {
                int type = map.getInt("type");
                // Every type needs a non-empty link, even type 1, which reads "pictures" instead.
                if(TextUtils.isEmpty(map.getString("link")))
                    return;
                // The timer is set by the time of a tap, so this cancels it and leaves for the
                // main screen before the target opens.
                if (timer != null) {
                    onGotoMain(null);
                }
                // Type 1 shows the pictures, 2 opens the link through ACTION_VIEW, 3 maps
                // linkModel to an in-app screen, and 4 hands the link to WXTools. Other values do
                // nothing.
                switch (type){
                    case 1:
                        if(TextUtils.isEmpty(map.getString("pictures"))){
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("banner", map.getString("pictures"));
                        forward(SimpleImageActivity.class, bundle);
                        break;
                    case 2:
                        Uri uri = Uri.parse(map.getString("link"));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(uri);
                        startActivity(intent);
                        break;
                    case 3:
                        onBannerToActivity(map.getInt("linkModel"), map.getString("link"));
                        break;
                    case 4:
                        WXTools.gotoWxChar2(ADActivity.this, map.getString("link"));
                        break;
                }
            });
        });
    }

    /**
     * Codes do not map one-to-one: linkModel 5 sends type "8" to NotificationInfoActivity, and 7
     * sends "6". Unknown values open nothing.
     */
    private void onBannerToActivity(int bannerType, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("site", "8");
        switch (bannerType) {
            case 1:
                bundle.putString("type", "1");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 2:
                bundle.putString("type", "2");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 3:
                bundle.putString("type", "3");
                forward(NotificationInfoActivity.class, bundle);
                break;
            case 4:
                bundle.putString("type", "4");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 5:
                bundle.putString("type", "8");
                forward(NotificationInfoActivity.class, bundle);
                break;
            case 6:
                bundle.putString("type", "9");
                forward(ActivityInfoActivity.class, bundle);
                break;
            case 7:
                bundle.putString("type", "6");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * These callbacks are empty; if the request fails, the countdown still forwards to the main
     * screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
