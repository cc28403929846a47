/*
 * Shows the details of one goods-exchange entry. initView reads the entry id and type from the
 * intent extras, and initData asks QueryGoodsExchangeByIdPresenter for that id. The success
 * callback splits the "adjunct" field into image paths, builds banner URLs from them, then fills
 * the title and contact texts. A tap on a banner image opens a preview of the paths. onShare uses
 * the loaded data to build a share link and a CollectBean for a popup that reports collect and
 * uncollect. The view fields are filled by HouseRentingInfoActivity_ViewBinding.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.mvp.queryGoodsExchangeById.QueryGoodsExchangeByIdPresenter;
import io.dcloud.zhbf.mvp.queryGoodsExchangeById.QueryGoodsExchangeByIdView;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.MyImageLoader4;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseRentingInfoActivity extends BaseActivity implements QueryGoodsExchangeByIdView {
    /**
     * Package-private so HouseRentingInfoActivity_ViewBinding can assign these views and clear
     * them in unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    Banner mBanner;
    TextView tvType;
    TextView tvContent;
    TextView tvName;
    TextView tvTel;
    TextView tvAddress;

    /**
     * Relative paths split from "adjunct"; the preview gets these, while the banner gets the full
     * URLs built from them.
     */
    private String[] imagePaths;
    MyImageLoader4 imageLoader = new MyImageLoader4();

    /**
     * Stays null until queryGoodsExchangeByIdSuccess runs; onShare returns early while it is null.
     */
    private ExtendMap<String, Object> resultData;//信息详情
    private String id = "";
    private String type = "1";

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        // "1" labels the text as a house introduction; any other type labels it as an item
        // introduction.
        if (type.equals("1")) {
            tvType.setText("房屋介绍");
        } else {
            tvType.setText("物品介绍");
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Held only in a local variable; once attached, results return through
        // queryGoodsExchangeByIdSuccess on this view.
        QueryGoodsExchangeByIdPresenter queryGoodsExchangeByIdPresenter = new QueryGoodsExchangeByIdPresenter();
        queryGoodsExchangeByIdPresenter.attachView(this);
        queryGoodsExchangeByIdPresenter.queryGoodsExchangeById(id);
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

    /**
     * 初始化Banner
     */
    private void initBanner(List<String> images) {
        // All settings are applied before start(), which is called last to begin showing and
        // cycling the images.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default); //设置轮播动画效果
        mBanner.setDelayTime(3500);//轮播时长
        mBanner.isAutoPlay(true);//是否自动轮播
        mBanner.setIndicatorGravity(BannerConfig.CENTER);//底部小点展示位置
        mBanner.setImages(images);
        mBanner.setOnBannerListener(position -> {
            // With no paths there is nothing to preview, so the tap is ignored.
            if (imagePaths == null || imagePaths.length <= 0) {
                return;
            }
            // position matches an index in imagePaths because the URL list was built from it in
            // the same order.
            ImagePreviewTools.showPreview(this, position, Arrays.asList(imagePaths));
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
        mBanner.start();
    }

    @Override
    public void queryGoodsExchangeByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            resultData = result;
            // Paths are joined by "-"; e.g. "a.jpg-b.jpg" gives ["a.jpg", "b.jpg"] and two banner
            // pages.
            imagePaths = result.getString("adjunct").split("-");
            List<String> images = new ArrayList<>();
            for (String imagePath : imagePaths) {
                // Each relative path gets a fixed image host prefix to become a loadable URL.
                images.add("https://static.sample.example/" + imagePath);
            }
            initBanner(images);
            // The toolbar title is set only once details arrive, from the entry's own "title".
            setToolbar(toolbar, tvTitle, result.getString("title"));

            tvContent.setText(result.getString("content"));
            tvName.setText(result.getString("contactor"));
            tvTel.setText(result.getString("contactMobile"));
            tvAddress.setText(result.getString("address"));
        });

    }

    //分享
    public void onShare(View view) {
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String content = resultData.getString("content");
        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(type);
        collectBean.setTitle(title);
        // The link carries the type and id so the shared page opens the same entry.
        String url = "https://www.sample.example/zhbf_share/information.html?type=" + type + "&id=" + id;
        runOnUiThread(() -> {
            // The callback saves the new collection state into isCollection so the next popup
            // opens with it; 0 means not collected, and any other value means collected.
            RewritePopwindow popWin = new RewritePopwindow(HouseRentingInfoActivity.this, null, 1, title, content, url, isCollection, isCollection -> {
                this.isCollection = isCollection;
                if (isCollection == 0) {
                    Toast.makeText(HouseRentingInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(HouseRentingInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            }, collectBean);
            // Pinned to the bottom centre of the screen, anchored on the clicked share view.
            popWin.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_renting_info;
    }
}
