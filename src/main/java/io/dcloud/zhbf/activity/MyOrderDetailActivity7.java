/*
 * Loads one order record by the "id" extra through QueryEntryRecordDetailPresenter and fills the
 * order, recipient and courier views from the returned map. The recipient lines are hidden when no
 * user name comes back. The customer-service number from the same response is kept in
 * contactMobile for onCall, which offers to open the dialer with it, and toAfterSales opens
 * ToApplyAfterSalesActivity with the same record id.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Order detail of an order whose after-sales request is under way (return status 1): the order,
 * its delivery and courier, a call to customer service and the after-sales screen.
 */
public class MyOrderDetailActivity7 extends BaseActivity implements QueryEntryRecordDetailView {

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
  TextView tvCourierType;
  TextView tvCourierNumber;

  private String recordId = "";
  /**
   * Empty until the detail response arrives; onCall does nothing while it is empty.
   */
  private String contactMobile = "";
  QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_order_detail7;
  }

  @Override
  public void initView() {
    recordId = getIntent().getExtras().getString("id");
    setToolbar(toolbar, tvTitle, "订单详情");
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // The presenter is created and attached before the request is sent, so the result has a view
    // to come back to.
    queryEntryRecordDetailPresenter = new QueryEntryRecordDetailPresenter();
    queryEntryRecordDetailPresenter.attachView(this);
    queryEntryRecordDetailPresenter.queryEntryRecordDetail(recordId);
  }

  @Override
  public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> extendMap) {
    runOnUiThread(() -> {
      // Stored before the views are filled, so onCall can use the number as soon as this callback
      // has run.
      contactMobile = extendMap.getString("contactMobile");
      tvOrderNum.setText("订单号：" + extendMap.getString("serialNo"));
      tvActivityName.setText("活    动：" + extendMap.getString("title"));
      tvContent.setText(extendMap.getString("detailName"));
      tvTotalPrice.setText("合计:  ￥" + extendMap.getString("totalAmount"));
      tvTotalNum.setText("X" + extendMap.getString("num"));
      // Without a user name, both the name-and-phone line and the address line are hidden rather
      // than filled.
      if (!TextUtils.isEmpty(extendMap.getString("userName"))) {
        tvNamePhone.setText(extendMap.getString("userName") + "：" + extendMap.getString("mobile"));
        tvAddress.setText(extendMap.getString("address"));
      } else {
        tvNamePhone.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);
      }
      tvCourierType.setText(extendMap.getString("expressName"));
      tvCourierNumber.setText(extendMap.getString("expressNo"));
      Glide.with(this).load("https://media.example/" + extendMap.getString("coverImg"))
              .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivThumb);
      // createTime is read as milliseconds since the epoch and shown as year-month-day in the
      // device's default time zone.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      tvDatetime.setText(sdf.format(new Date(Long.parseLong(extendMap.getString("createTime")))));
    });
  }

  @Override
  public void showLoading(String msg) {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showError(String e) {
    runOnUiThread(() -> showToast(e));
  }

  public void onCall(View view) {
    // A tap before the detail has loaded, or on an order with no service number, is ignored
    // without any message.
    if (TextUtils.isEmpty(contactMobile)) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("提示");
    builder.setMessage("是否打电话给客服");
    builder.setNegativeButton("取消", null);
    builder.setPositiveButton("拨号", (dialog, which) -> {
      // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
      // user, so no call permission is needed.
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactMobile));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    });
    builder.show();
  }

  public void toAfterSales(View view) {
    // The next screen receives the record id under the same "id" key that this screen read it
    // from.
    Bundle bundle = new Bundle();
    bundle.putString("id", recordId);
    forward(ToApplyAfterSalesActivity.class, bundle);
  }
}
