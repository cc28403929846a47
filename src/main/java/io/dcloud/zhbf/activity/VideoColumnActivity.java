/*
 * Builds a video list screen with an auto-playing banner above a grid. initView binds the grid to
 * an adapter over resultData, opens VideoPlayActivity for a tapped item, and starts QbSdk
 * environment setup. initData fires two independent requests, one for banner entries and one for
 * the video list. Their callbacks run on the UI thread: list rows are appended to resultData, and
 * banner entries are turned into image URLs for initBanner. bannerResult keeps the raw entries so
 * that a banner click can be mapped back to its entry by position.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.tencent.smtt.sdk.QbSdk;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.VideoColumnAdapter;
import io.dcloud.zhbf.mvp.banner.BannerListPresenter;
import io.dcloud.zhbf.mvp.banner.BannerListView;
import io.dcloud.zhbf.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.zhbf.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.BannerGoTOTools;
import io.dcloud.zhbf.tools.MyImageLoader2;
import io.dcloud.zhbf.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoColumnActivity extends BaseActivity implements BannerListView,QueryAllBusinessByVideoView {


    Toolbar toolbar;
    TextView tvTitle;
    Banner mBanner;
    NoScrollGridView noScrollGridView;

    MyImageLoader2 imageLoader = new MyImageLoader2();  //banner加载器

    private VideoColumnAdapter videoColumnAdapter = null;


    /**
     * Shared by reference with videoColumnAdapter, so rows must be changed inside this list and
     * followed by notifyDataSetChanged rather than replacing the list.
     */
    private List<ExtendMap<String, Object>> resultData = new ArrayList<>();
    /**
     * Null until the first banner response; afterwards a click index is looked up here.
     */
    List<ExtendMap<String, Object>> bannerResult;  //广告数据


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_column;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "视频集锦");
        ImmersionBar.with(this).fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        videoColumnAdapter = new VideoColumnAdapter(this, resultData);
        noScrollGridView.setAdapter(videoColumnAdapter);

        noScrollGridView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes resultData directly, which holds because the grid shows exactly
            // this list in order.
            ExtendMap<String, Object> map = resultData.get(position);

            String videoId = map.getString("id");
            String entName =  map.getString("entName");
            String videourl =  map.getString("videourl");
            int rowNo = map.getInt("rowNo");


            Bundle bundle = new Bundle();
            bundle.putString("id",videoId);
            // Only the item's id travels to VideoPlayActivity in the bundle.
            forward(VideoPlayActivity.class,bundle);
        });


        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.e("devlog", "========onCoreInitFinished===");

            }

            @Override
            public void onViewInitFinished(boolean x5CoreLoaded) {
                Log.e("devlog", "x5初始化结果====" + x5CoreLoaded);
                // Stores whether the QbSdk core loaded in a static field of CSGXApplication.
                CSGXApplication.qbSdkInitResult = x5CoreLoaded;
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BannerListPresenter bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        bannerListPresenter.bannerList("10");

        QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
        queryAllBusinessByVideoPresenter.attachView(this);
        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo("","1","50");

    }

    @Override
    public void queryAllBusinessByVideoSuccess(boolean hasNextPage,List<ExtendMap<String, Object>> result) {
        runOnUiThread(()->{
            // Each response is appended, not swapped in, so a repeated query adds its rows after
            // the existing ones.
            resultData.addAll(result);
            videoColumnAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(()->{
            bannerResult = result;
            List<String> lists = new ArrayList<>();
            Iterator<ExtendMap<String, Object>> iterator = bannerResult.iterator();
            while (iterator.hasNext()) {
                // Example: an entry whose banner is "a.png" becomes the static host prefix
                // followed by "a.png". The URLs keep the order of bannerResult, so image i matches
                // entry i.
                lists.add("https://static.app.example/" + iterator.next().getString("banner"));
            }
            initBanner(lists);
        });
    }

    private void initBanner(List<String> lists) {

        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        // Each slide stays 3500 ms before auto-play advances it; images load through
        // MyImageLoader2 with a centred circle indicator.
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(lists);
        mBanner.setOnBannerListener(position -> {
            ExtendMap<String, Object>  map = bannerResult.get(position);
            // Hands the entry's linkModel, link and the whole map to BannerGoTOTools, which
            // decides where the click leads.
            BannerGoTOTools.toActivity(this,map.getInt("linkModel"),map.getString("link"),map);
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // start is called last so that the banner is built with the images, style and listeners
        // set above.
        mBanner.start();

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showLoading(String s) {

    }

}
