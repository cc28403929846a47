/*
 * Shows one order's detail and lets the user pay for it through WeChat or cancel it. initView
 * reads the record id from the launching intent and creates the WeChat API handle, and initData
 * attaches three presenters and starts the detail query. The query's success callback fills the
 * views and stores serialNo and totalAmount, which payOrCancel later sends to fetch payment
 * parameters. getEntryPayInfoSuccess turns those parameters into a WeChat PayReq and sends it,
 * while cancelling passes the record id to the cancel presenter, whose success callback closes the
 * screen. Every presenter callback moves to the main thread before it touches views.
 */
package io.dcloud.zhbf.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;
import io.dcloud.zhbf.mvp.cancelEntry.CancelEntryPresenter;
import io.dcloud.zhbf.mvp.cancelEntry.CancelEntryView;
import io.dcloud.zhbf.mvp.getEntryPayInfo.GetEntryPayInfoPresenter;
import io.dcloud.zhbf.mvp.getEntryPayInfo.GetEntryPayInfoView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyOrderDetailActivity extends BaseActivity implements QueryEntryRecordDetailView,
        GetEntryPayInfoView, CancelEntryView {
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

    /**
     * Created in initView and used both for the delayed registration and for sending pay requests,
     * so it is null until initView has run.
     */
    private IWXAPI api;
    private String wxAppId = "YOUR_WECHAT_APP_ID";

    /**
     * recordId comes from the "id" extra. serialNo and totalAmount stay empty until the detail
     * query succeeds, so a pay click before that is ignored.
     */
    private String recordId = "";
    private String serialNo = "";
    private String totalAmount = "";

    // 查询订单详情
    QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;
    GetEntryPayInfoPresenter getEntryPayInfoPresenter;
    CancelEntryPresenter cancelEntryPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initView() {
        // getExtras() returns null when the intent has no extras, so the launcher must put the
        // order's "id" there; a missing key leaves recordId null rather than the empty default.
        recordId = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "订单详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        api = WXAPIFactory.createWXAPI(this, wxAppId);

        // Registers the app id with WeChat two seconds after the screen opens;
        // getEntryPayInfoSuccess registers again right before sending, so a payment started
        // earlier does not depend on this delayed call.
        new Handler().postDelayed(() -> api.registerApp(wxAppId), 2000);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The query is sent with recordId, so initView must already have set it; the presenter is
        // attached before the request so that its callbacks reach this activity.
        queryEntryRecordDetailPresenter = new QueryEntryRecordDetailPresenter();
        queryEntryRecordDetailPresenter.attachView(this);
        queryEntryRecordDetailPresenter.queryEntryRecordDetail(recordId);

        getEntryPayInfoPresenter = new GetEntryPayInfoPresenter();
        getEntryPayInfoPresenter.attachView(this);

        cancelEntryPresenter = new CancelEntryPresenter();
        cancelEntryPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Presenter callbacks may arrive off the main thread, and runOnUiThread runs the toast
        // there.
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> data) {
        // Views may only be changed on the main thread, so the whole update runs inside
        // runOnUiThread; serialNo and totalAmount are written here as well, before any later pay
        // click reads them.
        runOnUiThread(() -> {
            serialNo = data.getString("serialNo");
            totalAmount = data.getString("totalAmount");
            tvOrderNum.setText(data.getString("serialNo"));
            tvActivityName.setText(data.getString("title"));
            tvContent.setText(data.getString("detailName"));
            // A totalAmount of "12.50" shows as "合计:  ￥12.50", and a num of "3" shows as "X3".
            tvTotalPrice.setText("合计:  ￥" + data.getString("totalAmount"));
            tvTotalNum.setText("X" + data.getString("num"));

            // An empty or null userName hides both the contact line and the address instead of
            // showing blank text; otherwise the line reads name, a full-width colon, then mobile.
            if (!TextUtils.isEmpty(data.getString("userName"))) {
                tvNamePhone.setText(data.getString("userName") + "：" + data.getString("mobile"));
                tvAddress.setText(data.getString("address"));
            } else {
                tvNamePhone.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }
            // 设置圆角图片
            RoundedCorners roundedCorners = new RoundedCorners(10); // 圆角半径为10
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load("https://static.orders.example/" + data.getString("coverImg"));
            // The default icon covers three cases: while loading, when the model is null, and when
            // the load fails; dontAnimate drops the cross-fade.
            requestBuilder = requestBuilder.apply(new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate());
            requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(ivThumb);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // createTime must be a decimal count of milliseconds since the epoch; a null or
            // non-numeric value makes Long.parseLong throw inside the main-thread block, after the
            // earlier views were already set.
            String orderTime = simpleDateFormat.format(new Date(Long.parseLong(data.getString("createTime"))));
            tvDatetime.setText(orderTime);
        });
    }

    /**
     * Dispatches on the clicked view's id; cancel uses recordId directly, while pay needs
     * serialNo, so only pay waits for the detail query.
     */
    public void payOrCancel(View view) {
        switch (view.getId()) {
            case R.id.activity_my_order_detail_tv_cancel:
                cancelEntryPresenter.cancelEntry(recordId);
                break;

            case R.id.activity_my_order_detail_tv_to_play:
                if (TextUtils.isEmpty(serialNo)) {
                    break;
                }
                getEntryPayInfoPresenter.getEntryPayInfo(serialNo, totalAmount, "1");
                break;
        }
    }


    @Override
    public void getEntryPayInfoSuccess(ExtendMap<String, Object> s) {
        runOnUiThread(() -> {
            // Copies each WeChat payment field from the response under its lowercase key.
            PayReq request = new PayReq();
            request.appId = s.getString("appid");
            request.partnerId = s.getString("partnerid");
            request.prepayId = s.getString("prepayid");
            request.nonceStr = s.getString("noncestr");
            request.timeStamp = s.getString("timestamp");
            request.packageValue = s.getString("package");
            request.sign = s.getString("sign");

            // 注册 app
            boolean isRegistered = api.registerApp(wxAppId);
            System.out.println("注册结果：" + isRegistered);

            // checkArgs only validates the request locally; its result is logged, and sendReq is
            // called whatever it returns.
            boolean b = request.checkArgs();
            Log.d("jim", "check args " + b);

            // sendReq only reports whether the request was handed to WeChat; the payment outcome
            // is not handled in this method.
            boolean result = api.sendReq(request);
            System.out.println(result);
        });
    }


    @Override
    public void cancelEntrySuccess(String s) {
        // After a successful cancel the screen shows a toast and closes itself, so no view is
        // updated here.
        runOnUiThread(() -> {
            // 取消订单成功
            showToast("已取消订单");
            finish();
        });
    }
}
