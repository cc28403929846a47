/*
 * Shows a chain enterprise's profile across four tabs: an intro with a cover image and HTML body,
 * a product grid, an image gallery and contact details. initView reads entId and entName from the
 * intent extras and puts the name in the toolbar. initData starts two independent requests keyed
 * by entId. queryCorporateNewsByIdSuccess fills the intro, gallery and contact views.
 * queryAllProductByEntIdSuccess fills the product grid, and a tap on a product opens
 * IndustrialProductsInfoActivity with that product and with the title and contact text copied from
 * the views at tap time. onSelItem chooses which tab's content is visible.
 */
package io.dcloud.zhbf.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ChainEnterpriseGridViewAdapter;
import io.dcloud.zhbf.mvp.queryAllProductByEntId.QueryAllProductByEntIdPresenter;
import io.dcloud.zhbf.mvp.queryAllProductByEntId.QueryAllProductByEntIdView;
import io.dcloud.zhbf.mvp.queryCorporateNewsById.QueryCorporateNewsByIdPresenter;
import io.dcloud.zhbf.mvp.queryCorporateNewsById.QueryCorporateNewsByIdView;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 链上企业基本信息界面
 */
public class ChainEnterpriseInfoActivity extends BaseActivity implements QueryCorporateNewsByIdView, QueryAllProductByEntIdView {

    Toolbar toolbar;
    TextView tvTitle;
    TextView tvVideoIntro;
    WebView mWebView;
    NoScrollGridView noScrollGridView2;
    NoScrollGridView noScrollGridView3;
    TextView tvArticleTitle;
    ImageView ivCover;
    ImageView ivItem4Logo;
    TextView tvItem4Person;
    TextView tvItem4Phone;
    TextView tvItem4WorkPhone;
    TextView tvItem4Address;
    TextView tvItem4Email;
    LinearLayout llNoContent2;
    LinearLayout llNoContent3;

    /**
     * Parallel arrays with one entry per tab, indexed 0 to 3; onSelItem walks them together, so
     * they must be the same length.
     */
    TextView tvItems[];
    LinearLayout llItems[];

    /**
     * The news presenter is kept as a field, while the product presenter lives only inside
     * initData.
     */
    QueryCorporateNewsByIdPresenter queryCorporateNewsByIdPresenter;

    /**
     * entId is the key for both requests, and entName is shown as the toolbar title.
     */
    String entId = "";
    String entName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_enterprise_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        entId = bundle.getString("entId");
        entName = bundle.getString("entName");


        setToolbar(toolbar, tvTitle, entName);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryCorporateNewsByIdPresenter = new QueryCorporateNewsByIdPresenter();
        queryCorporateNewsByIdPresenter.attachView(this);
        queryCorporateNewsByIdPresenter.queryCorporateNewsById(entId);

        QueryAllProductByEntIdPresenter queryAllProductByEntIdPresenter = new QueryAllProductByEntIdPresenter();
        queryAllProductByEntIdPresenter.attachView(this);
        queryAllProductByEntIdPresenter.queryAllProductByEntId(entId);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryCorporateNewsByIdSuccess(ExtendMap<String, Object> extendMap) {
        runOnUiThread(() -> {
            // The video intro entry shows only a centered "no video" toast.
            tvVideoIntro.setOnClickListener(view -> {
                centerToast("暂无视频");
            });
            tvArticleTitle.setText(extendMap.getString("entName"));

            RoundedCorners roundedCorners = new RoundedCorners(10);

            // An empty coverImg hides the cover view instead of showing the placeholder.
            if (TextUtils.isEmpty(extendMap.getString("coverImg"))) {
                ivCover.setVisibility(View.GONE);
            } else {
                RequestBuilder<Drawable> builder = Glide.with(this).
                        load("https://static.cdn.example/" + extendMap.getString("coverImg"));

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();

                builder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }

            String html = extendMap.getString("intro");
            StringBuffer sb = new StringBuffer();
            // Wraps the intro HTML fragment in a minimal html/body document; with a null base URL,
            // WebView uses about:blank, so relative links in the intro have no base to resolve
            // against.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n\t<body>\n");
            sb.append(html);
            sb.append("</body>\n" +
                    "</html>");
            String htmldata = sb.toString();
            mWebView.loadDataWithBaseURL(null, htmldata, "text/html", "utf-8", null);

            List<String> list = new ArrayList<>();

            // cartImgList is expected to be a JSON array string of image paths; on a JSONException
            // the trace is logged and the list stays empty.
            String cartImgList = extendMap.getString("cartImgList");
            try {
                JSONArray jsonArray = new JSONArray(cartImgList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For example, ["a.jpg","b.jpg"] gives two gallery cells, while "[]" or malformed JSON
            // shows llNoContent3 instead.
            if (list.size() > 0) {
                noScrollGridView3.setAdapter(new ChainEnterpriseGridViewAdapter(this, list));
                noScrollGridView3.setOnItemClickListener((parent, view, position, id) -> {
                    // The enlarged dialog image uses a 4 px radius, smaller than the 10 px used on
                    // the page.
                    RoundedCorners roundedCorners2 = new RoundedCorners(4);
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.def_qiye)
                            .fallback(R.drawable.def_qiye)
                            .error(R.drawable.def_qiye)
                            .dontAnimate();
                    // Combines the def_qiye fallback settings with the 4 px rounding for the image
                    // passed to DialogUtil.
                    RequestOptions roundOptions = requestOptions.transform(roundedCorners2);

                    DialogUtil.showImageDialog(ChainEnterpriseInfoActivity.this, "https://static.cdn.example/" + list.get(position), roundOptions);
                });

            } else {
                llNoContent3.setVisibility(View.VISIBLE);
            }


            // An empty logo hides the logo view; the default_icon set just before is therefore not
            // seen.
            if (TextUtils.isEmpty(extendMap.getString("logo"))) {
                ivItem4Logo.setImageResource(R.drawable.default_icon);
                ivItem4Logo.setVisibility(View.GONE);
            } else {
                // Loads with the application context, so the request follows the app's lifetime
                // rather than this activity's.
                RequestBuilder<Drawable> builder = Glide.with(getApplicationContext()).
                        load("https://static.cdn.example/" + extendMap.getString("logo"));

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.default_icon)
                        .fallback(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .dontAnimate();

                builder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivItem4Logo);
            }
            // Each contact field is normalised to "" when empty; the product tap later reads
            // person and phone back from these views.
            tvItem4Person.setText(TextUtils.isEmpty(extendMap.getString("contactor")) ? "" : extendMap.getString("contactor"));
            tvItem4Phone.setText(TextUtils.isEmpty(extendMap.getString("contactMobile")) ? "" : extendMap.getString("contactMobile"));
            tvItem4WorkPhone.setText(TextUtils.isEmpty(extendMap.getString("telePhone")) ? "" : extendMap.getString("telePhone"));
            tvItem4Address.setText(TextUtils.isEmpty(extendMap.getString("entAddress")) ? "" : extendMap.getString("entAddress"));
            tvItem4Email.setText(TextUtils.isEmpty(extendMap.getString("email")) ? "" : extendMap.getString("email"));
        });
    }


    @Override
    public void showError(String msg) {

    }

    /**
     * Resets every tab to the unselected colour and background and hides every tab's content, then
     * highlights the tab whose id matches; any other id leaves all content hidden.
     */
    public void onSelItem(View view) {                             //选项卡
        for (int i = 0; i < tvItems.length; i++) {
            tvItems[i].setTextColor(getResources().getColor(R.color.black_000000));
            tvItems[i].setBackgroundResource(R.drawable.shape_enterprise_item_bg2);
            llItems[i].setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.activity_chain_enterprise_info_tv_item1:
                tvItems[0].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[0].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[0].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item2:
                tvItems[1].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[1].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[1].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item3:
                tvItems[2].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[2].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[2].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item4:
                tvItems[3].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[3].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[3].setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void queryAllProductByEntIdSuccess(List<ExtendMap<String, Object>> data) {
        runOnUiThread(() -> {
            // Null or empty data shows llNoContent2 instead of the grid.
            if (data != null && data.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // Builds one grid cell per product, keeping list index equal to data index so
                    // that a tapped position maps back to its product.
                    list.add(data.get(i).getString("imgUrl"));
                }
                noScrollGridView2.setAdapter(new ChainEnterpriseGridViewAdapter(this, list));

                noScrollGridView2.setOnItemClickListener((parent, view, position, id) -> {
                    ExtendMap<String, Object> extendMap = data.get(position);
                    String imgUrl = extendMap.getString("imgUrl");
                    String productName = extendMap.getString("productName");
                    String standrad = extendMap.getString("standrad");
                    // Title, person and phone are read from the views at tap time, so they are
                    // empty if the news response has not yet arrived.
                    String title = tvArticleTitle.getText().toString();
                    String person = tvItem4Person.getText().toString();
                    String phone = tvItem4Phone.getText().toString();
                    String remark = extendMap.getString("remark");

                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl", imgUrl);
                    bundle.putString("productName", productName);
                    bundle.putString("standrad", standrad);
                    bundle.putString("title", title);
                    bundle.putString("person", person);
                    bundle.putString("phone", phone);
                    bundle.putString("remark", remark);

                    // Opens the product page with the collected bundle.
                    forward(IndustrialProductsInfoActivity.class, bundle);

                });
            } else {
                llNoContent2.setVisibility(View.VISIBLE);
            }
        });
    }

}
