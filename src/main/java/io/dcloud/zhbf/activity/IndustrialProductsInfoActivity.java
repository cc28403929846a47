/*
 * Shows a product detail screen filled entirely from the launching intent's extras. Its only
 * loading is the cover image. initView sets the toolbar and status bar, loads the cover through
 * Glide with rounded corners, and writes the text fields.
 */
package io.dcloud.zhbf.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

public class IndustrialProductsInfoActivity extends BaseActivity {


    Toolbar toolbar;
    TextView tvTitle;
    ImageView ivCover;
    TextView tvName;
    TextView tvCode;
    TextView tvCom;
    TextView tvPerson;
    TextView tvPhone;
    TextView tvIntro;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_products_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "产品详情");
        ImmersionBar.with(this)//使用ImmersionBar状态栏工具
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Every value comes from extras, so the intent must carry a bundle; a missing key gives
        // null.
        Bundle extras = getIntent().getExtras();
        String imgUrl = extras.getString("imgUrl");
        String name = extras.getString("productName");
        String code = extras.getString("standrad");
        String com = extras.getString("title");
        String person = extras.getString("person");
        String phone = extras.getString("phone");
        String intro = extras.getString("remark");

        // Rounds the cover corners with a radius of 10 pixels.
        RoundedCorners roundedCorners = new RoundedCorners(10);

        RequestBuilder<Drawable> oss = Glide.with(this)
                .load("https://static.images.example/" + imgUrl);

        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)//图片加载出来前，显示的图片
                .fallback(R.drawable.def_qiye) //url为空的时候,显示的图片
                .error(R.drawable.def_qiye)//图片加载失败后，显示的图片
                .dontAnimate();

        // The placeholder shows while loading, the fallback for a null model and the error image
        // on failure. The rounded-corner transform is applied on top of these shared options.
        oss.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);

        tvName.setText(name);
        tvCode.setText(code);
        tvCom.setText(com);
        // The label text is prefixed to person and phone.
        tvPerson.setText("联系人：      " + person);
        tvPhone.setText("联系电话：   " + phone);
        tvIntro.setText(intro);


    }
}
