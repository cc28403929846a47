/*
 * Shows the details of one volunteer team, fetched by the "id" passed in the launching intent's
 * extras. initView reads the extras and sets the toolbar title and status bar, and initData
 * creates a presenter and asks it for the team, so id must be set by initView before initData
 * runs. The presenter answers through getUfTeamInfoSuccess, which fills the image banner and the
 * text fields on the main thread. The images array links that callback to the banner's click
 * preview. Tapping the underlined phone number (wired by the view binding class) opens the dialer
 * through onCall.
 */
package io.dcloud.zhbf.activity.uf;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.getUfTeamInfo.GetUfTeamInfoPresenter;
import io.dcloud.zhbf.mvp.getUfTeamInfo.GetUfTeamInfoView;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.MyImageLoader4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:志愿队伍详情
 */
public class UfTeamInfoActivity extends BaseActivity implements GetUfTeamInfoView {


    Toolbar toolbar;
    TextView tvTitle;
    Banner mBanner;

    TextView tvIntro;//简介
    TextView tvOpen;//展开

    TextView tvName;//联系人姓名
    TextView tvTel;//手机
    TextView tvTel2;

    TextView tvAddress;//地址
    TextView tvEmail;

    private String id;
    MyImageLoader4 imageLoader = new MyImageLoader4();
    List<View> viewIndicator = new ArrayList<>();

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Kept in a field because the request in initData needs it; the "name" extra is used only
        // for the toolbar title.
        id = bundle.getString("id");
        String name = bundle.getString("name");

        setToolbar(toolbar, tvTitle, name);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        GetUfTeamInfoPresenter presenter = new GetUfTeamInfoPresenter();
        presenter.attachView(this);

        presenter.getUfTeamInfo(id);
    }

    //初始化banner
    private String[] images;
    private void initBanner(List<String> imageUrlList) {
        //page indicator
        for (int i = 0; i < imageUrlList.size(); i++) {
            View itemIndicator = View.inflate(this, R.layout.view_indicator, null);
            View v = itemIndicator.findViewById(R.id.view_indicator_view_bg);
            viewIndicator.add(v);
        }

        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(imageUrlList);
        // The preview receives the raw names in images rather than the prefixed URLs shown in the
        // banner, opened at the tapped position.
        mBanner.setOnBannerListener(position -> {
            if (images != null && images.length > 0) {
                ImagePreviewTools.showPreview(
                        UfTeamInfoActivity.this,
                        position,
                        Arrays.asList(images));
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //set current indicator
                for (int i = 0; i < viewIndicator.size(); i++) {
                    viewIndicator.get(i).setBackgroundResource(R.drawable.shape_indicator_over_un);
                }
                viewIndicator.get(position).setBackgroundResource(R.drawable.shape_indicator_over);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.start();
    }

    @Override
    public void getUfTeamInfoSuccess(ExtendMap<String, Object> result) {
        // Wrapped in runOnUiThread so the view updates run on the main thread whichever thread the
        // presenter calls back on.
        runOnUiThread(() -> {
            String adjunct = result.getString("adjunct");
            // A null or empty "adjunct" hides the banner, and initBanner is not called.
            if (TextUtils.isEmpty(adjunct)) {
                mBanner.setVisibility(View.GONE);
            }
            else {
                // "adjunct" is a list of image names separated by "-"; for example "a.jpg-b.png"
                // gives two names and two prefixed URLs, so the banner gets two pages.
                images = adjunct.split("-");
                List<String> imgList = new ArrayList<>();
                for (String img : images) {
                    imgList.add("https://static.example/" + img);
                }
                initBanner(imgList);
            }

            tvIntro.setText(result.getString("content"));//简介
            // Expanding raises the intro to at most 20 lines and hides the button; nothing shown
            // restores the collapsed state.
            tvOpen.setOnClickListener(view -> {
                tvIntro.setMaxLines(20);
                tvOpen.setVisibility(View.GONE);

            });

            tvName.setText(result.getString("contactor"));//联系人姓名
            tvTel.setText(result.getString("contactMobile"));//手机
            tvTel2.setText(result.getString("telephone"));//联系方式
            // Underlined to mark the number as tappable, since this view's click runs onCall.
            tvTel2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvTel2.getPaint().setAntiAlias(true);//抗锯齿

            tvAddress.setText(result.getString("address"));//地址
            tvEmail.setText(result.getString("email"));
        });
    }

    /**
     * Errors and loading states are ignored here, so a failed request leaves the screen unfilled.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    public void onCall(View view) {
        Intent it = new Intent(Intent.ACTION_DIAL);
        // Builds a "tel:" URI from the displayed text of tvTel2; ACTION_DIAL opens the dialer with
        // that number filled in and does not place the call itself.
        Uri data = Uri.parse(new StringBuilder().append("tel:").append(tvTel2.getText()).toString());
        it.setData(data);
        startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uf_team_info;
    }

}
