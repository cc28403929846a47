/*
 * Shows one order's detail with its list of redemption records, without payment or a QR code.
 * initView reads the record id from the launching intent, and initData attaches the detail
 * presenter and sends the query for that id. The success callback fills the text views, hides the
 * contact lines when there is no user name, fills the record list, loads the rounded cover image
 * and formats the creation date, all on the main thread. Errors only raise a toast.
 */
package io.dcloud.zhbf.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.RecordAdapter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;
import io.dcloud.zhbf.view.NoScrollListview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyOrderDetailActivity3 extends BaseActivity implements QueryEntryRecordDetailView {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvOrderNum;
    TextView tvActivityName;
    TextView tvDatetime;
    ImageView ivThumb;
    TextView tvContent;
    TextView tvTotalPrice;
    TextView tvTotalNum;
    TextView tvNamePhone;
    TextView tvAddress;
    NoScrollListview lvRecord;

    private String recordId = "";
    private String serialNo = "";
    private String totalAmount = "";

    // 查询订单详情
    QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail3;
    }

    @Override
    public void initView() {
        // getExtras() is null when the intent carries no extras, so the caller must always supply
        // the "id" extra.
        recordId = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "订单详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Must run after initView, since the query is sent with recordId.
        queryEntryRecordDetailPresenter = new QueryEntryRecordDetailPresenter();
        queryEntryRecordDetailPresenter.attachView(this);
        queryEntryRecordDetailPresenter.queryEntryRecordDetail(recordId);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // runOnUiThread puts the toast on the main thread, whichever thread the presenter reports
        // from.
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> data) {
        runOnUiThread(() -> {
            serialNo = data.getString("serialNo");
            totalAmount = data.getString("totalAmount");
            // Each label is part of the text itself, so a serialNo of "A1" shows as "订单号：A1".
            tvOrderNum.setText("订单号：" + data.getString("serialNo"));
            tvActivityName.setText("活    动：" + data.getString("title"));
            tvContent.setText(data.getString("detailName"));
            tvTotalPrice.setText("合计:  ￥" + data.getString("totalAmount"));
            tvTotalNum.setText("X" + data.getString("num"));

            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the contact
            // and address lines.
            if (!TextUtils.isEmpty(data.getString("userName"))) {
                tvNamePhone.setText(data.getString("userName") + "：" + data.getString("mobile"));
                tvAddress.setText(data.getString("address"));
            } else {
                tvNamePhone.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }

            // 核销记录
            List recordList = ResponseParse.parseMapListData(data.getString("usedRecord"));
            lvRecord.setAdapter(new RecordAdapter(this, recordList));
            lvRecord.setOnItemClickListener((parent, view, position, id) -> {

                String recordId = ((ExtendMap) recordList.get(position)).getString("id");

                Bundle bundle = new Bundle();
                bundle.putString("id", recordId);
                bundle.putString("type", "9");
            });


            // 设置圆角图片
            RoundedCorners roundedCorners = new RoundedCorners(10); // 圆角半径为10
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load("https://static.orders.example/" + data.getString("coverImg"));
            // The default icon stands in while loading, for a null model and on load failure.
            requestBuilder = requestBuilder.apply(new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate());
            requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(ivThumb);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // createTime must be a decimal count of milliseconds since the epoch; a null or
            // non-numeric value throws from Long.parseLong after the other views were already
            // filled.
            String orderTime = simpleDateFormat.format(new Date(Long.parseLong(data.getString("createTime"))));
            tvDatetime.setText(orderTime);
        });
    }

}
