/*
 * Shows a video section made of an auto-playing image banner above a grid of videos. initData
 * starts two separate requests: banner entries for position "10", and the first 50 video
 * businesses in a single page with no paging. Banner URLs are built from each entry's "banner"
 * path, and the raw entries are kept so a tapped banner can be routed through BannerGoTOTools with
 * its link model and link. Grid taps open the video player with just the item's id. Errors are
 * ignored and no loading indicator is shown.
 */
package io.dcloud.zhbf.fragment.cultural_life;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.VideoPlayActivity;
import io.dcloud.zhbf.adapter.VideoColumnAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.banner.BannerListPresenter;
import io.dcloud.zhbf.mvp.banner.BannerListView;
import io.dcloud.zhbf.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.zhbf.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.zhbf.tools.BannerGoTOTools;
import io.dcloud.zhbf.tools.MyImageLoader2;
import io.dcloud.zhbf.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class VideoColumnFragment extends BaseFragment implements BannerListView, QueryAllBusinessByVideoView {
    MyImageLoader2 imageLoader = new MyImageLoader2();
    @BindView(R.id.activity_video_column_banner)
    Banner mBanner;
    @BindView(R.id.activity_video_column_nsgv)
    NoScrollGridView noScrollGridView;
    /**
     * Built in initView over resultData, so the grid reads whatever has been appended to that
     * list.
     */
    private VideoColumnAdapter videoColumnAdapter = null;
    private List<ExtendMap<String, Object>> resultData = new ArrayList<ExtendMap<String, Object>>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_video_column;
    }
    @Override
    protected void initView(View view) {
        videoColumnAdapter = new VideoColumnAdapter(getActivity(), resultData);
        noScrollGridView.setAdapter(videoColumnAdapter);
        noScrollGridView.setOnItemClickListener((adapterView, view1, position, l) -> {
            ExtendMap<String, Object> itemData = resultData.get(position);
            String id = itemData.getString("id");
            String entName = itemData.getString("entName");
            String videourl = itemData.getString("videourl");
            int rowNo = itemData.getInt("rowNo");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            forward(VideoPlayActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The presenters are local; nothing here keeps a reference to them after the requests
        // start.
        BannerListPresenter bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        bannerListPresenter.bannerList("10");

        QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
        queryAllBusinessByVideoPresenter.attachView(this);
        // Page "1" with size "50"; no later page is ever requested, so at most this one page is
        // shown.
        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo("", "1", "50");
    }

    @Override
    public void queryAllBusinessByVideoSuccess(boolean success, final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Appended, not replaced, so a second success would show its rows after the first.
            resultData.addAll(result);
            videoColumnAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Kept in the same order as the URL list passed to the banner, so a banner click position
     * indexes the matching entry.
     */
    List<ExtendMap<String, Object>> bannerResult;

    @Override
    public void bannerSuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            bannerResult = result;
            List<String> banners = new ArrayList<String>();
            for (ExtendMap<String, Object> item : bannerResult) {
                String bannerStr = item.getString("banner");
                // Each relative "banner" path is joined to the static host to form a loadable URL.
                banners.add("https://static.cdn.example/" + bannerStr);
            }
            initBanner(banners);
        });
    }

    /**
     * 初始化banner
     *
     * @param data banner数据的list<String>
     */
    private void initBanner(List<String> data) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        // Pages advance every 3500 ms while auto-play is on.
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(data);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click arriving before bannerSuccess would find bannerResult still null.
                ExtendMap<String, Object> itemData = bannerResult.get(position);
                int model = itemData.getInt("linkModel");
                String url = itemData.getString("link");
                // Navigation is delegated by the entry's "linkModel" number together with its
                // "link".
                BannerGoTOTools.toActivity(getActivity(), model, url, itemData);
            }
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
        // Called last, after images, listeners and style are set.
        mBanner.start();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

}
