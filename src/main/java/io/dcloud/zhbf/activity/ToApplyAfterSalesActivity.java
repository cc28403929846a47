/*
 * Shows one order record and lets the user ask for after-sales service on it. initView takes the
 * record id from the intent. initData asks one presenter for the record's details and prepares a
 * second presenter for the return request. The details callback fills the order summary, the cover
 * thumbnail and the creation date. onCommit checks the reason text, asks for confirmation and
 * sends the return request. On success the screen closes any open MyOrderDetailActivity5, opens
 * MyOrderDetailActivity7 with the same id and finishes.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;
import io.dcloud.zhbf.mvp.returnOrder.ReturnOrderPresenter;
import io.dcloud.zhbf.mvp.returnOrder.ReturnOrderView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ToApplyAfterSalesActivity extends BaseActivity implements QueryEntryRecordDetailView, ReturnOrderView {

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
    EditText etContent;

    /**
     * The same recordId is used three times: for the detail query, for the return request, and as
     * the "id" passed to the next screen.
     */
    private String recordId = "";
    private String serialNo = "";
    private String totalAmount = "";
    private String contactMobile = "";
    QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;
    ReturnOrderPresenter returnOrderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_after_sales;
    }

    @Override
    public void initView() {
        recordId = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "订单详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle state) {
        super.initData(state);
        queryEntryRecordDetailPresenter = new QueryEntryRecordDetailPresenter();
        queryEntryRecordDetailPresenter.attachView(this);
        queryEntryRecordDetailPresenter.queryEntryRecordDetail(recordId);

        // The return presenter is only used when the confirm button is pressed, so initData must
        // have run before onCommit's dialog can send anything.
        returnOrderPresenter = new ReturnOrderPresenter();
        returnOrderPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // runOnUiThread runs the toast right away on the UI thread, or posts it there otherwise,
        // so this callback may arrive from any thread.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            serialNo = result.getString("serialNo");
            totalAmount = result.getString("totalAmount");
            contactMobile = result.getString("contactMobile");
            tvOrderNum.setText("订单号：" + result.getString("serialNo"));
            tvActivityName.setText("活    动：" + result.getString("title"));
            tvContent.setText(result.getString("detailName"));
            tvTotalPrice.setText("合计:  ￥" + result.getString("totalAmount"));
            tvTotalNum.setText("X" + result.getString("num"));
            // When userName is empty, both the name/phone row and the address row are hidden
            // instead of showing blank text.
            if (!TextUtils.isEmpty(result.getString("userName"))) {
                tvNamePhone.setText(result.getString("userName") + "：" + result.getString("mobile"));
                tvAddress.setText(result.getString("address"));
            } else {
                tvNamePhone.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }
            // Corners are rounded with a radius of 10. The default icon is shown while the cover
            // loads and when the load fails. The cover URL is the static host prefix plus
            // coverImg.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load("https://static.example/" + result.getString("coverImg"));
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            requestBuilder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // createTime is expected to be epoch milliseconds held as a string, formatted in the
            // device time zone. A missing or non-numeric value makes parseLong throw inside this
            // runnable.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("createTime")))));
        });
    }

    public void onCommit(View view) {
        String content = etContent.getText().toString();
        // An empty reason only shows a toast, so nothing is sent and no dialog opens.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入退款原因");
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("提示");
        alertDialog.setMessage("是否申请售后");
        // The cancel button does nothing else. The dialog simply closes.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> {

        });
        // content was captured when the commit button was tapped, so edits made while the dialog
        // is open are not sent.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "申请售后", (dialog, which) -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("recordId", recordId);
            map.put("returnDesc", content);
            returnOrderPresenter.returnOrder(map);
        });
        alertDialog.show();
    }

    @Override
    public void returnOrderSuccess(String result) {
        runOnUiThread(() -> {
            showToast("提交成功");
            // The static instance is finished and then cleared, so a later success does not try to
            // finish it again.
            if (MyOrderDetailActivity5.instance != null) {
                MyOrderDetailActivity5.instance.finish();
                MyOrderDetailActivity5.instance = null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", recordId);
            // The next screen gets the same "id" key this screen received, so it can load the same
            // record.
            forward(MyOrderDetailActivity7.class, bundle);
            finish();
        });
    }
}
