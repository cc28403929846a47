/*
 * Shows the details of one service organization, looked up by the "id" extra. initData asks
 * QueryServiceOrgByIdPresenter for the record, and queryServiceOrgByIdSuccess fills the logo,
 * texts and two image lists on the UI thread. It also caches the organization name, contact,
 * phone, location and address in fields that the call and map click handlers read later. The
 * background layout stays disabled until that reply has been applied. Failures are ignored, so the
 * screen keeps its empty initial state.
 */
package io.dcloud.zhbf.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ServiceInfoAdapter;
import io.dcloud.zhbf.mvp.queryServiceOrgById.QueryServiceOrgByIdPresenter;
import io.dcloud.zhbf.mvp.queryServiceOrgById.QueryServiceOrgByIdView;
import io.dcloud.zhbf.tools.ActivityTools;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.view.NoScrollListview;

import java.util.Arrays;

public class ServiceInfoActivity extends BaseActivity implements QueryServiceOrgByIdView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_service_info_ll_bg)
    LinearLayout llBg;
    @BindView(R.id.activity_service_info_iv_logo)
    ImageView ivLogo;
    @BindView(R.id.activity_service_info_tv_entName)
    TextView tvEntName;
    @BindView(R.id.activity_service_info_tv_intro)
    TextView tvIntro;
    @BindView(R.id.activity_service_info_tv_name)
    TextView tvName;
    @BindView(R.id.activity_service_info_tv_tel)
    TextView tvTel;
    @BindView(R.id.activity_service_info_tv_address)
    TextView tvAddress;
    @BindView(R.id.activity_service_info_no_scroll_lv1)
    NoScrollListview noScrollLv1;
    @BindView(R.id.activity_service_info_no_scroll_lv2)
    NoScrollListview noScrollLv2;
    @BindView(R.id.activity_service_info_tv_provide)
    TextView tvProvide;


    /**
     * Organization id from the "id" extra; it is the only input to the query.
     */
    String infoId = "";

    /**
     * Cached from the reply for onCallPhone and onToMap; these stay empty strings until a reply
     * arrives.
     */
    private String orgName = "";
    private String name = "";
    private String phone = "";
    private String location = "";
    private String address = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "便民服务详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();

        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras, since getExtras is dereferenced directly.
        infoId = bundle.getString("id");

        // The background stays unclickable until the reply has filled the screen; the success
        // handler turns it back on at its end.
        llBg.setEnabled(false);
        llBg.setClickable(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The query is sent once per initData call; its result comes back through
        // queryServiceOrgByIdSuccess.
        QueryServiceOrgByIdPresenter queryServiceOrgByIdPresenter = new QueryServiceOrgByIdPresenter();
        queryServiceOrgByIdPresenter.attachView(this);
        queryServiceOrgByIdPresenter.queryServiceOrgById(infoId);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failure is ignored, so the fields stay empty, the background stays disabled and the call
     * button does nothing.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void queryServiceOrgByIdSuccess(ExtendMap<String, Object> data) {
        runOnUiThread(() -> {
            // A reply that arrives after the screen is gone is dropped: Glide refuses a destroyed activity.
            if (ActivityTools.isDestroy(this)) {
                return;
            }

            // Rounds the logo's corners with a radius of 180 pixels.
            RoundedCorners roundedCorners = new RoundedCorners(180);
            // The record's "logo" value is a path appended to the static asset host.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load("https://static.assets.example/" + data.getString("logo"));
            // One default image is shown while loading, for a null model and on a load error;
            // dontAnimate skips the cross-fade.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            // The second apply merges the rounded-corner transform into the options set by the
            // first.
            requestBuilder
                    .apply(requestOptions)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(ivLogo);

            orgName = data.getString("orgName");
            tvEntName.setText(orgName);
            tvIntro.setText(data.getString("introduction"));
            name = data.getString("contacts");
            tvName.setText(name);
            phone = data.getString("contactMobile");
            tvTel.setText(phone);
            address = data.getString("address");
            tvAddress.setText(address);
            location = data.getString("location");

            // Builds the footer line from the organization name, e.g. an orgName of "A" shows
            // "本商品(服务)由A提供".
            tvProvide.setText("本商品(服务)由" + orgName + "提供");

            String infoImgs = data.getString("infoImgs");
            if (TextUtils.isEmpty(infoImgs) == false) {
                // Image names are joined by "-", so "a.jpg-b.jpg" gives two rows, "a.jpg" and
                // "b.jpg".
                String[] arr = infoImgs.split("-");
                if (arr.length > 0) {
                    noScrollLv1.setAdapter(new ServiceInfoAdapter(this, arr));
                    noScrollLv1.setOnItemClickListener((parent, view, position, id) -> {
                        // A tap opens the preview at the tapped position over the full array of
                        // names.
                        ImagePreviewTools.showPreview(ServiceInfoActivity.this, position, Arrays.asList(arr));
                    });
                }
            }


            String paperImgs = data.getString("paperImgs");
            if (TextUtils.isEmpty(paperImgs) == false) {
                // Certificate images use the same "-"-joined format and the same row adapter as
                // the info images.
                String[] arr = paperImgs.split("-");
                if (arr.length > 0) {
                    noScrollLv2.setAdapter(new ServiceInfoAdapter(this, arr));
                    noScrollLv2.setOnItemClickListener((parent, view, position, id) -> {
                        String url = arr[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.assets.example/" + url);
                        // The preview opens at the tapped row over the whole array.
                        ImagePreviewTools.showPreview(ServiceInfoActivity.this, position, Arrays.asList(arr));
                    });
                }
            }

            // The background becomes clickable only after every view has been filled.
            llBg.setEnabled(true);
            llBg.setClickable(true);
        });
    }

    @OnClick({R.id.activity_service_info_tv_call_phone})
    public void onCallPhone(View view) {
        // Nothing happens before the phone number is known or when the record has none.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnClick({R.id.activity_service_info_tv_address})
    public void onToMap(View view) {
        // Passes the cached details to StoreMapActivity; before the reply arrives they are all
        // empty strings.
        Bundle bundle = new Bundle();
        bundle.putString("orgName", orgName);
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("location", location);
        bundle.putString("address", address);
        forward(StoreMapActivity.class, bundle);
    }
}
