/*
 * Shows one order's detail with its redemption count, a list of past redemption records and a
 * signed QR code. initView reads the record id from the intent, and initData attaches the
 * presenter and starts the detail query. The query's success callback fills every view on the main
 * thread, stores serialNo and then builds the QR code. createQrCode signs a timestamp plus
 * serialNo, serialises them to JSON and draws that JSON as a 400 by 400 pixel QR bitmap. Tapping
 * the code image calls it again, which yields a fresh timestamp and signature.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.RecordAdapter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;
import io.dcloud.zhbf.tools.MD5Util;
import io.dcloud.zhbf.view.NoScrollListview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class MyOrderDetailActivity2 extends BaseActivity implements QueryEntryRecordDetailView {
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
    TextView tvRemainingNum;
    TextView tvRecordNum;
    ImageView ivQrCode;
    NoScrollListview lvRecord;

    private String recordId = "";
    private String serialNo = "";
    private String totalAmount = "";

    // 查询订单详情
    QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail2;
    }

    @Override
    public void initView() {

        // The launching intent must carry extras with an "id"; getExtras() is null otherwise, and
        // this line throws.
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

        // recordId has to be set by initView before this query is sent.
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
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> data) {
        // All view updates and the serialNo write run on the main thread, and createQrCode is
        // called at the end so it reads the serialNo just stored.
        runOnUiThread(() -> {
            serialNo = data.getString("serialNo");
            totalAmount = data.getString("totalAmount");
            tvOrderNum.setText("订单号：" + data.getString("serialNo"));
            tvActivityName.setText("活    动：" + data.getString("title"));
            tvContent.setText(data.getString("detailName"));
            tvTotalPrice.setText("合计:  ￥" + data.getString("totalAmount"));
            tvTotalNum.setText("X" + data.getString("num"));

            if (!TextUtils.isEmpty(data.getString("userName"))) {
                tvNamePhone.setText(data.getString("userName") + "：" + data.getString("mobile"));
                tvAddress.setText(data.getString("address"));
            } else {
                tvNamePhone.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }

            // usedTimes is read as an int and useTimes as a string; a usedTimes of 2 with a
            // useTimes of "5" shows as "核销次数：2/5".
            tvRemainingNum.setText("核销次数：" + data.getInt("usedTimes") + "/" + data.getString("useTimes"));
            tvRecordNum.setText("已核销记录：" + data.getString("usedTimes"));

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
            requestBuilder = requestBuilder.apply(new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate());
            requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(ivThumb);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // createTime must be a decimal count of milliseconds since the epoch; a null or
            // non-numeric value throws from Long.parseLong after the other views were filled and
            // before the QR code is built.
            String orderTime = simpleDateFormat.format(new Date(Long.parseLong(data.getString("createTime"))));
            tvDatetime.setText(orderTime);

            // 创建二维码
            createQrCode();

        });
    }

    /**
     * Builds the code from serialNo, so if it runs before the detail query succeeds it encodes the
     * empty default.
     */
    private void createQrCode() {

        // The millisecond timestamp changes on every call, so each generated code differs even for
        // the same order.
        String timeStamp = System.currentTimeMillis() + "";
        // A TreeMap keeps its keys sorted, so the signer sees serialNo before timeStamp regardless
        // of insertion order, and Gson later writes the JSON keys in that same order: serialNo,
        // sign, timeStamp.
        SortedMap<String, String> packageParams = new TreeMap<>();
        packageParams.put("timeStamp", timeStamp);
        packageParams.put("serialNo", serialNo);
        // 参数签名
        String sign = MD5Util.createSign("UTF-8", packageParams);
        // The sign entry is added only after signing, so it is not part of its own input.
        packageParams.put("sign", sign);

        Gson gson = new Gson();
        String resultStr = gson.toJson(packageParams);

        int qrcodeType = HmsScan.QRCODE_SCAN_TYPE;
        // 参数1：需要生成二维码的文本，格式为String类型。
        // 参数2：二维码码制，如HmsScan#QRCODE_SCAN_TYPE码制;
        // 参数3：二维码宽度，以像素为单位。
        // 参数4：二维码高度，以像素为单位。
        // 生成自定义的二维码
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapBackgroundColor(Color.WHITE) //设置自定义二维码背景色。
                .setBitmapColor(Color.BLACK) //设置自定义二维码颜色。
                .setBitmapMargin(3) //设置自定义Margin区域大小，单位为像素。
                .create();

        try {
            // Width and height are both 400 pixels with a 3-pixel margin; on WriterException the
            // previous image stays and the error is only logged.
            Bitmap screenBitmap = ScanUtil.buildBitmap(resultStr, qrcodeType, 400, 400, options);
            ivQrCode.setImageBitmap(screenBitmap);

        } catch (WriterException err) {
            Log.w("buildBitmap", err);
        }
    }

    /**
     * Bound to taps on the QR image; regenerates the code with a new timestamp.
     */
    public void createQrCodeClick(View view) {
        createQrCode();
    }
}
