/*
 * Shows one research and development demand record, fetched by the "id" extra passed in the
 * intent. initView prepares the toolbar, status bar and RichText cache. initData starts the query,
 * and the success callback fills the title, date and HTML sections. The success callback also
 * picks between an image banner and a plain layout, depending on whether the record lists any
 * attachments. Error and loading callbacks do nothing, so a failed query leaves the screen
 * unfilled.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zzhoujay.richtext.RichText;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.queryEnterpriseNeedDatabaseById.QueryEnterpriseNeedDatabaseByIdPresenter;
import io.dcloud.zhbf.mvp.queryEnterpriseNeedDatabaseById.QueryEnterpriseNeedDatabaseByIdView;
import io.dcloud.zhbf.tools.MyImageLoader4;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RDDemandBaseActivity extends BaseActivity implements QueryEnterpriseNeedDatabaseByIdView {

    LinearLayout llLayout;
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvProjectTitle;
    RelativeLayout rlBg;
    Banner mBanner;
    TextView tvGeneral;
    TextView tvExploitingEntity;
    TextView tvOfficeSpace;
    TextView tvContacts;
    TextView tvContactMobile;
    TextView tvContactMobile2;
    TextView tvContactMobile3;
    TextView tvIntro;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rd_demand_base;
    }

    /**
     * Wired by the binding class to the back icon's click. It closes this screen.
     */
    public void ivBack(View view) {
        finish();
    }

    /**
     * Loader the banner uses to fetch each image URL.
     */
    MyImageLoader4 imageLoader = new MyImageLoader4();

    @Override
    public void initView() {
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "研发需求库详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // RichText needs its cache directory before fromHtml is used in the success callback.
        RichText.initCacheDir(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is only kept in a local variable, so this activity holds no reference to
        // it after the query is started.
        QueryEnterpriseNeedDatabaseByIdPresenter queryEnterpriseNeedDatabaseByIdPresenter = new QueryEnterpriseNeedDatabaseByIdPresenter();
        queryEnterpriseNeedDatabaseByIdPresenter.attachView(this);
        queryEnterpriseNeedDatabaseByIdPresenter.queryEnterpriseNeedDatabaseById(id);
    }


    @Override
    public void queryEnterpriseNeedDatabaseByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            tvExploitingEntity.setText(result.getString("title"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be a decimal string of epoch milliseconds. It is shown as a date
            // only, without the time.
            String dateStr = simpleDateFormat.format(new Date(Long.parseLong(result.getString("updateTime"))));
            tvOfficeSpace.setText(dateStr);
            // The four contact views always get the literal text "null", whatever the record
            // holds.
            tvContacts.setText("null");
            tvContactMobile.setText("null");
            tvContactMobile2.setText("null");
            tvContactMobile3.setText("null");

            List<String> bannerList = new ArrayList<>();
            String adjunct = result.getString("adjunct");
            if (!TextUtils.isEmpty(adjunct)) {
                // Attachment names are separated by '-' and each is prefixed with the static host.
                // For example "a.png-b.png" becomes two banner URLs.
                String[] split = adjunct.split("-");
                for (int i = 0; i < split.length; i++) {
                    bannerList.add("https://static.example/" + split[i]);
                }
            }

            tvProjectTitle.setText(result.getString("title"));
            // With one or more URLs the banner container is shown and llLayout is hidden. With
            // none, the reverse happens.
            if (bannerList.size() > 0) {
                initBanner(bannerList);
                llLayout.setVisibility(View.GONE);
                rlBg.setVisibility(View.VISIBLE);
            } else {
                llLayout.setVisibility(View.VISIBLE);
                rlBg.setVisibility(View.GONE);
            }

            // initShowText calls replace on the text, so a null points or content value throws
            // here.
            initShowText(result.getString("points"), tvGeneral);
            initShowText(result.getString("content"), tvIntro);

            String general = tvGeneral.getText().toString().trim();
            tvGeneral.setText(general);

            String intro = tvIntro.getText().toString().trim();
            tvIntro.setText(intro);
        });
    }

    private void initShowText(String text, TextView view) {

        // Tabs and newlines are removed before the HTML is parsed, so source formatting adds no
        // stray whitespace to the rendered text.
        RichText.fromHtml(text.replace("\t", "").replace("\n", "")).into(view);

    }

    /**
     * Sets up a banner with a centred circle indicator that advances every 3500 ms by itself. Taps
     * on it do nothing.
     */
    private void initBanner(List<String> bannerList) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(bannerList);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // start is called last so the banner begins with the style, loader, delay and images set
        // above.
        mBanner.start();

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }
}
