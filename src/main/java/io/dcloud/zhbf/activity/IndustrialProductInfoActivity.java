/*
 * Shows details of one industrial product fetched by id. initView reads the id from the launching
 * intent, and initData attaches a presenter and asks it for that product. The success callback
 * fills the text views and shows either an image banner or a fallback layout. Tapping the contact
 * number asks for confirmation, then opens the phone dialer with that number.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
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

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.queryProductinforById.QueryProductinforByIdPresenter;
import io.dcloud.zhbf.mvp.queryProductinforById.QueryProductinforByIdView;
import io.dcloud.zhbf.tools.MyImageLoader4;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class IndustrialProductInfoActivity extends BaseActivity implements QueryProductinforByIdView {

    LinearLayout llLayout;
    Toolbar toolbar;
    TextView tvTitle;
    RelativeLayout rlBg;
    Banner mBanner;
    MyImageLoader4 imageLoader = new MyImageLoader4();
    TextView tvProductName;
    TextView tvOtherName;
    TextView tvEntName;
    TextView tvIntro;
    TextView tvContactor;
    TextView tvContactMobile;
    TextView tvAddress;

    public void ivBack(View view) {
        finish();
    }

    public void tvCall(View view) {
        // The number is read from the view, so it is only present after the success callback has
        // filled it. An empty number does nothing.
        String mobile = tvContactMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {

        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("是否打电话给该联系人");
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("拨号", (dialog1, which) -> {
                Intent intent = new Intent();
                // The DIAL action opens the dialer with the number filled in; the user still
                // places the call.
                intent.setAction("android.intent.action.DIAL");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
            });
            dialog.show();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_product_info;
    }

    private String id;

    @Override
    public void initView() {
        // The launching intent must carry extras holding an id; with no extras at all, getExtras
        // returns null and this line throws.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "工业产品详情");
        ImmersionBar.with(this)//使用ImmersionBar状态栏工具
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        QueryProductinforByIdPresenter queryProductinforByIdPresenter = new QueryProductinforByIdPresenter();
        queryProductinforByIdPresenter.attachView(this);
        // Uses the id read in initView, so initView must have run before initData.
        queryProductinforByIdPresenter.queryProductinforById(id);
    }

    @Override
    public void queryProductinforByIdSuccess(ExtendMap<String, Object> extendMap) {
        runOnUiThread(() -> {
            List<String> list = new ArrayList<>();
            // pictureList is a JSON array string of relative image paths, and each path gets the
            // image host prefix. For example, two paths give two full URLs and a two-page banner.
            // If parsing fails partway, the paths read before the failure are kept.
            String pictureList = extendMap.getString("pictureList");
            try {
                JSONArray jsonArray = new JSONArray(pictureList);
                for (int i = 0; i < jsonArray.length(); i++) {

                    list.add("https://static.images.example/" + jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With at least one image the banner area is shown and llLayout hidden; with none, the
            // reverse.
            if (list.size() > 0) {
                initBanner(list);
                llLayout.setVisibility(View.GONE);
                rlBg.setVisibility(View.VISIBLE);
            } else {
                llLayout.setVisibility(View.VISIBLE);
                rlBg.setVisibility(View.GONE);
            }

            // Each text field is filled from the map by key, whether or not images were found.
            tvProductName.setText(extendMap.getString("productName"));
            tvOtherName.setText(extendMap.getString("otherName"));
            tvEntName.setText(extendMap.getString("entName"));
            tvIntro.setText(extendMap.getString("remark"));
            tvContactor.setText(extendMap.getString("contactor"));
            tvContactMobile.setText(extendMap.getString("contactMobile"));
            tvAddress.setText(extendMap.getString("entAddress"));

        });
    }


    private void initBanner(List<String> urlList) {
        // Every setting must be applied before start, which builds the pages from the list. The
        // 3500 ms delay is the auto-play interval.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(urlList);


        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }


}
