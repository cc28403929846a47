/*
 * Builds a home screen that loads a banner carousel and a short info list through two presenters
 * and turns taps into screen changes. initData creates both presenters, attaches this fragment as
 * their view and starts a banner request and an info-list request. The callbacks bannerSuccess,
 * getUfInfoListSuccess and showError each run through runOnUiThread, where they fill the banner,
 * its dot row and the list, and stop the refresh spinner. bannerResult keeps the last non-empty
 * banner response so a banner click can map its position back to a record. initView wires
 * pull-to-refresh and a one-row, four-column paged grid whose taps are throttled through
 * lastClickTime.
 */
package io.dcloud.zhbf.fragment.uf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.activity.SimpleImageActivity;
import io.dcloud.zhbf.activity.uf.CircleOfFriendsActivity;
import io.dcloud.zhbf.activity.uf.RoundCouncilActivity;
import io.dcloud.zhbf.activity.uf.UfInfomationDetailActivity;
import io.dcloud.zhbf.activity.uf.UfInfomationListActivity;
import io.dcloud.zhbf.adapter.UfGridPagerAdapter;
import io.dcloud.zhbf.adapter.UfInfomationAdapter;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.getUfInfoList.GetUfInfoListPresenter;
import io.dcloud.zhbf.mvp.getUfInfoList.GetUfInfoListView;
import io.dcloud.zhbf.mvp.ufGetBannerList.UfBannerListPresenter;
import io.dcloud.zhbf.mvp.ufGetBannerList.UfBannerListView;
import io.dcloud.zhbf.tools.MyImageLoader2;
import io.dcloud.zhbf.view.NoScrollListview;
import io.dcloud.zhbf.wxapi.WXTools;

import java.util.ArrayList;
import java.util.List;

public class UfHomeFragment extends BaseFragment implements UfBannerListView, GetUfInfoListView {

    /**
     * Set only by a non-empty bannerSuccess result; OnBannerClick indexes it by position, so it
     * must line up one-to-one with the image list built from the same result.
     */
    List<ExtendMap<String, Object>> bannerResult;

    /**
     * Replaced by a new instance and re-attached on every initData call, including each
     * pull-to-refresh.
     */
    GetUfInfoListPresenter getUfInfoListPresenter;

    /**
     * Like getUfInfoListPresenter, rebuilt on every initData call before the banner request is
     * sent.
     */
    UfBannerListPresenter ufBannerListPresenter;

    /**
     * Assigned by UfHomeFragment_ViewBinding, as are the other view fields below; unbind sets them
     * back to null.
     */
    SmartRefreshLayout refreshLayout;

    Banner mBanner;
    /**
     * Handed to mBanner in initBanner to load each banner image URL.
     */
    MyImageLoader2 imageLoader = new MyImageLoader2();

    /**
     * Holds one inflated dot per banner image; initBanner empties and refills it on each banner
     * load.
     */
    LinearLayout llBannerIndicator;

    RecyclerView rViewItem;

    /**
     * selView1 to selView3 are the grid's page dots; onPageSelect picks which one gets the
     * highlighted shape.
     */
    View selView1;

    View selView2;

    View selView3;

    /**
     * Shows the info list from getUfInfoListSuccess; its adapter and item click handler are
     * replaced on each successful load.
     */
    NoScrollListview lvList1;

    /**
     * Only sets up refresh, the shortcut grid and its click routing; no data is requested here,
     * that is done by initData.
     */
    @Override
    protected void initView(View view) {
        // Pull-to-refresh re-runs initData after 500 ms; the spinner is stopped in
        // getUfInfoListSuccess or showError.
        refreshLayout.setOnRefreshListener(r -> r.getLayout().postDelayed(() -> initData(), 500));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        });
        // With load-more off, pull-to-refresh is the only gesture that reloads the screen.
        refreshLayout.setEnableLoadMore(false);
        // One row by four columns per page, scrolling sideways: each page holds 4 items, so item
        // position 5 would sit on page index 1.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 4, PagerGridLayoutManager.HORIZONTAL);
        rViewItem.setLayoutManager(layoutManager);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
                // All three dots are set to GONE on every page change; the switch below only swaps
                // their backgrounds and never sets them visible again.
                selView1.setVisibility(View.GONE);
                selView2.setVisibility(View.GONE);
                selView3.setVisibility(View.GONE);
                // A page index above 2 matches no case and leaves the three backgrounds as they
                // were.
                switch (pageIndex) {
                    case 0:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        break;
                    case 1:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        break;
                    case 2:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over);
                        break;
                }
            }
        });

        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(rViewItem);

        UfGridPagerAdapter adapter = new UfGridPagerAdapter(getActivity(), position -> {
            // Drops a tap that comes within FAST_CLICK_DELAY_TIME of the last accepted one: after
            // an accepted tap at 1000 ms, a tap at 1500 ms is ignored (500 < 1000) and one at 2000
            // ms passes (1000 is not < 1000).
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Positions 0 and 3 open the same list screen with modeType "2" and "3"; 1 and 2 open
            // their own screens; any other position does nothing.
            switch (position) {
                case 0:
                    Bundle bundle1 = new Bundle();//创建Bundle对象
                    bundle1.putString("modeType", "2");//装入数据
                    forward(UfInfomationListActivity.class, bundle1);//启动Activity
                    break;
                case 1:
                    forward(RoundCouncilActivity.class);
                    break;
                case 2:
                    forward(CircleOfFriendsActivity.class);
                    break;
                case 3:
                    Bundle bundle = new Bundle();//创建Bundle对象
                    bundle.putString("modeType", "3");//装入数据
                    forward(UfInfomationListActivity.class, bundle);//启动Activity
                    break;
            }
        });
        rViewItem.setAdapter(adapter);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_uf_home;
    }

    /**
     * Called through UfHomeFragment_ViewBinding when the fragment_uf_home_tv_activity_more view is
     * clicked; it opens the list screen with modeType "1", a value the grid never sends.
     */
    public void onToPage(View view){
        switch (view.getId()) {
            case R.id.fragment_uf_home_tv_activity_more:
                Bundle bundle = new Bundle();//创建Bundle对象
                bundle.putString("modeType", "1");//装入数据
                forward(UfInfomationListActivity.class, bundle);//启动Activity
                break;
        }
    }

    /**
     * The two requests are started back to back, and nothing here waits for one before sending the
     * other; their results come back through bannerSuccess and getUfInfoListSuccess.
     */
    @Override
    public void initData() {
        super.initData();
        ufBannerListPresenter = new UfBannerListPresenter();
        ufBannerListPresenter.attachView(this);
        ufBannerListPresenter.bannerList("1");

        getUfInfoListPresenter = new GetUfInfoListPresenter();
        getUfInfoListPresenter.attachView(this);
        getUfInfoListPresenter.getUfInfoList("", "1", "5", "1");

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only ends the refresh spinner; the banner and list keep what they last showed, and the error
     * text is not displayed.
     */
    @Override
    public void showError(String error) {
        // Sent through runOnUiThread, like every callback in this class, so the view change runs
        // on the UI thread.
        runOnUiThread(() -> refreshLayout.finishRefresh());
    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty result returns before bannerResult is touched, so the previous
            // banner and its click data stay in place.
            if (result == null || result.size() == 0) {
                return;
            }
            bannerResult = result;
            List images = new ArrayList();
            for (ExtendMap<String, Object> data : result) {
                // Each record's "banner" value is appended to a fixed base URL; image i in the
                // list always comes from record i of bannerResult.
                images.add("https://static.images.example/" + data.getString("banner"));
            }

            initBanner(images);
        });
    }

    /**
     * One dot background per banner image, in banner order; onPageSelected reads it by banner
     * position.
     */
    List<View> viewIndicator = new ArrayList<>();

    /***
     * 初始化banner
     */
    private void initBanner(List list) {
        // Cleared together with the dot row's child views, so a reload with fewer images leaves no
        // stale dots: 5 images, then 3, gives 3 dots.
        viewIndicator.clear();
        //放圆点
        llBannerIndicator.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Each dot is inflated from view_indicator, and only its inner background view is kept
            // for recolouring.
            View view = View.inflate(getActivity(), R.layout.view_indicator, null);
            View viewBg = view.findViewById(R.id.view_indicator_view_bg);
            viewIndicator.add(viewBg);
            llBannerIndicator.addView(view);
        }

        //在这里设置图片加载器
        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(imageLoader);
        //设置轮播的动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //轮播图片之间的停留时间,单位毫秒
        mBanner.setDelayTime(3500);   //轮播时间
        //设置是否为自动轮播
        mBanner.isAutoPlay(true);
        //设置指示器的位置
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片网址或地址的集合
        mBanner.setImages(list);
        //设置点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerResult directly; this holds because bannerSuccess
                // sets bannerResult from the same result just before it builds the image list.
                final ExtendMap<String, Object> data = bannerResult.get(position);
                // type picks the action: 1 opens non-empty pictures in the image viewer, 2 opens
                // the link with its title, 3 opens info detail with link as id and linkModel as
                // type, 4 asks before passing the link to WXTools; any other value does nothing.
                final int type = data.getInt("type");
                switch (type) {
                    case 1:
                        String pictures = data.getString("pictures");
                        if (TextUtils.isEmpty(pictures)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("banner", data.getString("pictures"));
                        forward(SimpleImageActivity.class, bundle);
                        break;
                    case 2:
                        String link = data.getString("link");
                        String id = data.getString("id");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", data.getString("title"));
                        bundle1.putString("url", link);
                        // Only id "247" opens in OutsideLinkActivity; every other link opens in
                        // X5WebViewActivity (the same screen).
                        if (id.equals("247")) {
                            forward(OutsideLinkActivity.class, bundle1);
                        } else {
                            forward(OutsideLinkActivity.class, bundle1);
                        }
                        break;
                    case 3:
                        final String linkModel = data.getString("linkModel");
                        final String link2 = data.getString("link");
                        Bundle detailBundle = new Bundle();
                        detailBundle.putString("id", link2);
                        detailBundle.putString("type", linkModel);
                        forward(UfInfomationDetailActivity.class, detailBundle);
                        break;
                    case 4:
                        final String link4 = data.getString("link");
                        // Confirmation dialog: the negative button only closes it, and the
                        // positive one hands link4 to WXTools.gotoWxChar2.
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("提示");
                        alertDialog.setMessage("将跳转到授权小程序");
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> {

                        });

                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "跳转", (dialog, which) -> WXTools.gotoWxChar2(getActivity(), link4));
                        alertDialog.show();
                        break;
                }
            }
        });

        // 用户滑动改变指示点
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot, then highlights the one at position: with 3 banners and
                // position 1, dots 0 and 2 get the plain shape and dot 1 the highlighted one.
                for (int i = 0; i < viewIndicator.size(); i++) {
                    viewIndicator.get(i).setBackgroundResource(R.drawable.shape_indicator_over_un);
                }
                viewIndicator.get(position).setBackgroundResource(R.drawable.shape_indicator_over);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the loader, images and listeners are all set, so the carousel starts with
        // every setting above in place.
        mBanner.start();

    }

    /**
     * Time in ms of the last accepted grid tap; starting at 0 lets the first tap always pass the
     * throttle.
     */
    private long lastClickTime = 0;

    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔

    @Override
    public void getUfInfoListSuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A new adapter is set on each success, so a refresh replaces the whole list rather
            // than adding to it.
            lvList1.setAdapter(new UfInfomationAdapter(getActivity(), result));
            // The listener captures this call's result, so a row position maps to the list that is
            // currently shown.
            lvList1.setOnItemClickListener((parent, view, position, id) -> {
                ExtendMap<String, Object> data = result.get(position);
                String infoId = data.getString("id");
                String type = data.getString("type");
                String title = data.getString("title");
                // 首次点击时把标题标为已读颜色并记录
                if (!DBManager.getInstance(context).queryIsExist(infoId, title)) {
                    TextView tvTitle = view.findViewById(R.id.adapter_uf_infomation_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    // The record is stored by id and title together, so a later tap on the same
                    // item skips this block and only opens the detail screen.
                    DBManager.getInstance(context).add(infoId, title);
                }
                // The detail screen opens on every tap, whether or not the item was already read.
                Bundle bundle = new Bundle();
                bundle.putString("id", infoId);
                bundle.putString("type", type);
                forward(UfInfomationDetailActivity.class, bundle);
            });
            // Ends both indicators; showError also stops the refresh spinner.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
