/*
 * Shows one volunteer team's details, fetched by the team id that arrives in the launching intent.
 * initView reads the id and the name from the intent extras, then initData hands the id to a
 * presenter. The presenter's success callback fills an image banner and the contact text views on
 * the UI thread. Tapping a banner page opens a preview of the raw image names, and tapping the
 * second phone number opens the dialer through onCall.
 */
package io.dcloud.zhbf.activity;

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
import io.dcloud.zhbf.mvp.queryTeamInfoById.QueryTeamInfoByIdPresenter;
import io.dcloud.zhbf.mvp.queryTeamInfoById.QueryTeamInfoByIdView;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.MyImageLoader4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TheVolunteerTeamInfoActivity extends BaseActivity implements QueryTeamInfoByIdView {

    Toolbar toolbar;
    TextView tvTitle;
    Banner mBanner;
    TextView tvIntro;
    TextView tvOpen;
    TextView tvName;
    TextView tvTel;
    TextView tvTel2;
    TextView tvAddress;
    TextView tvEmail;

    /**
     * Team id read from the extras in initView. initData sends it to the presenter, so initView
     * has to run first.
     */
    private String id;
    /**
     * Image names split out of the "adjunct" field. They stay null when that field is empty, and
     * the banner click listener checks for that before opening a preview.
     */
    private String[] images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_volunteer_team_info;
    }

    @Override
    public void initView() {
        // The "name" extra only sets the toolbar title. The "id" extra drives the data request.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        String name = extras.getString("name");
        setToolbar(toolbar, tvTitle, name);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle state) {
        super.initData(state);
        QueryTeamInfoByIdPresenter queryTeamInfoByIdPresenter = new QueryTeamInfoByIdPresenter();
        queryTeamInfoByIdPresenter.attachView(this);
        // The reply comes back in queryTeamInfoByIdSuccess, which wraps its work in runOnUiThread
        // before it touches any views.
        queryTeamInfoByIdPresenter.queryTeamInfoById(id);
    }

    MyImageLoader4 imageLoader = new MyImageLoader4();
    /**
     * Holds one background view per banner image, in page order, so onPageSelected can index it by
     * page position.
     */
    List<View> viewIndicator = new ArrayList<>();

    /**
     * Builds one indicator view per image URL, sets up the banner's style, loader, animation,
     * timing and listeners, and starts it last. For example, three URLs give three indicator views
     * and a banner that moves to the next page every 3500 ms.
     */
    private void initBanner(List<String> images) {
        for (int i = 0; i < images.size(); i++) {
            // Each inflated layout is left without a parent here. Only the background of its inner
            // view is changed later.
            View inflate = View.inflate(this, R.layout.view_indicator, null);
            View viewById = inflate.findViewById(R.id.view_indicator_view_bg);
            viewIndicator.add(viewById);
        }
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(imageLoader);

        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);

        mBanner.setImages(images);
        mBanner.setOnBannerListener(position -> {
            // Preview uses the raw image names, not the full URLs shown in the banner
            if (TheVolunteerTeamInfoActivity.this.images != null && TheVolunteerTeamInfoActivity.this.images.length > 0)
                ImagePreviewTools.showPreview(TheVolunteerTeamInfoActivity.this, position, Arrays.asList(TheVolunteerTeamInfoActivity.this.images));
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {


            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every indicator, then highlights the selected one. position indexes
                // viewIndicator, so the list must hold at least as many entries as the banner has
                // pages.
                for (int i = 0; i < viewIndicator.size(); i++) {
                    viewIndicator.get(i).setBackgroundResource(R.drawable.shape_indicator_over_un);
                }
                viewIndicator.get(position).setBackgroundResource(R.drawable.shape_indicator_over);

            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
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
    public void queryTeamInfoByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            String adjunct = result.getString("adjunct");
            // A null or empty "adjunct" hides the banner and skips initBanner. images then stays
            // null, so taps do nothing.
            if (TextUtils.isEmpty(adjunct))
                mBanner.setVisibility(View.GONE);
            else {
                // Names are split on "-" and each one gets the static host prefix. For example,
                // "a.jpg-b.jpg" gives images ["a.jpg", "b.jpg"] and two prefixed URLs for the
                // banner.
                images = adjunct.split("-");
                List<String> datas = new ArrayList<>();
                for (String image : images)
                    datas.add("https://static.example/" + image);
                initBanner(datas);
            }
            tvIntro.setText(result.getString("content"));
            // Expanding works one way only: the intro grows to 20 lines and the button hides
            // itself, with nothing here to collapse it again.
            tvOpen.setOnClickListener(v -> {
                tvIntro.setMaxLines(20);
                tvOpen.setVisibility(View.GONE);
            });
            tvName.setText(result.getString("contactor"));
            tvTel.setText(result.getString("contactMobile"));
            tvTel2.setText(result.getString("telephone"));
            // The underline marks tvTel2 as the tappable number; the binding class attaches onCall
            // to this view.
            tvTel2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvTel2.getPaint().setAntiAlias(true);
            tvAddress.setText(result.getString("address"));
            tvEmail.setText(result.getString("email"));
        });
    }

    /**
     * Builds a "tel:" URI from tvTel2's current text and opens the dialer with it. ACTION_DIAL
     * only fills in the number, and the user still has to place the call.
     */
    public void onCall(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tvTel2.getText());
        intent.setData(data);
        startActivity(intent);
    }
}
