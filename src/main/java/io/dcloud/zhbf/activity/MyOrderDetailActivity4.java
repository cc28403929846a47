/*
 * Shows one order's details. initView reads the record id and a canReturn flag from the launching
 * intent, initData asks QueryEntryRecordDetailPresenter for that record, and
 * queryEntryRecordDetailSuccess copies the returned map into the views on the UI thread.
 * contactMobile, cached from that response, gates the dial dialog in onCall, and toAfterSales
 * forwards recordId to ToApplyAfterSalesActivity. initData sends whatever recordId holds, so
 * initView must run first.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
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

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyOrderDetailActivity4 extends BaseActivity implements QueryEntryRecordDetailView {


  /**
   * View fields are written by MyOrderDetailActivity4_ViewBinding and set back to null by its
   * unbind, so they can only be used in between.
   */
  Toolbar toolbar;
  TextView tvTitle;
  TextView tvState;
  TextView tvOrderNum;
  TextView tvActivityName;
  TextView tvDatetime;
  ImageView ivThumb;
  TextView tvContent;
  TextView tvTotalPrice;
  TextView tvTotalNum;
  TextView tvNamePhone;
  TextView tvAddress;
  TextView tvSendType;
  TextView tvSendTimeText;
  TextView tvSendDatetime;
  LinearLayout llBottom;

  /**
   * Empty until initView reads the "id" extra; it is used for the detail query and passed on to
   * after-sales.
   */
  private String recordId = "";
  /**
   * Only the exact string "0" hides the bottom bar once the detail has loaded.
   */
  private String canReturn = "";
  QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;

  private String serialNo = "";
  private String totalAmount = "";
  private String contactMobile = "";


  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_order_detail4;
  }

  @Override
  public void initView() {
    Bundle bundle = getIntent().getExtras();
    recordId = bundle.getString("id");
    canReturn = bundle.getString("canReturn");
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
    // The view is attached before the query so the presenter has a view to deliver the result or
    // error to.
    queryEntryRecordDetailPresenter = new QueryEntryRecordDetailPresenter();
    queryEntryRecordDetailPresenter.attachView(this);
    queryEntryRecordDetailPresenter.queryEntryRecordDetail(recordId);
  }

  @Override
  public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> extendMap) {
    // Views are updated inside runOnUiThread because they may only be touched on that thread.
    runOnUiThread(() -> {
      serialNo = extendMap.getString("serialNo");
      totalAmount = extendMap.getString("totalAmount");
      contactMobile = extendMap.getString("contactMobile");
      tvState.setText(extendMap.getString("statusDesc"));

      tvOrderNum.setText("订单号：" + extendMap.getString("serialNo"));
      tvActivityName.setText("活    动：" + extendMap.getString("title"));
      tvContent.setText(extendMap.getString("detailName"));

      tvTotalPrice.setText("合计:  ￥" + extendMap.getString("totalAmount"));
      tvTotalNum.setText("X" + extendMap.getString("num"));

      // TextUtils.isEmpty treats null and "" alike, so either one hides both the name/phone row
      // and the address row.
      if (!TextUtils.isEmpty(extendMap.getString("userName"))) {
        tvNamePhone.setText(extendMap.getString("userName") + "：" + extendMap.getString("mobile"));
        tvAddress.setText(extendMap.getString("address"));
      } else {
        tvNamePhone.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);
      }

      // 寄送方式（1：快递邮寄；2：用户自取；3：商家自送）
      switch (extendMap.getString("deliverType")) {
        // deliverType "1" to "3" pick the labels; any other string leaves both labels as the
        // layout set them.
        case "1":
          tvSendType.setText("快递邮寄");
          tvSendTimeText.setText("快递邮寄");
          break;
        case "2":
          tvSendType.setText("用户自取");
          tvSendTimeText.setText("自取地址");
          break;
        case "3":
          tvSendType.setText("商家自送");
          tvSendTimeText.setText("自送时间");
          break;
      }
      tvSendDatetime.setText(extendMap.getString("deliverTime"));

      RoundedCorners roundedCorners = new RoundedCorners(10);
      RequestBuilder<Drawable> load = Glide.with(MyOrderDetailActivity4.this)
              .load("https://media.example/" + extendMap.getString("coverImg"));
      // default_icon shows while loading, when the model is null, and when the load fails;
      // dontAnimate removes the fade-in.
      RequestOptions options = new RequestOptions()
              .placeholder(R.drawable.default_icon)
              .fallback(R.drawable.default_icon)
              .error(R.drawable.default_icon)
              .dontAnimate();//防抖动
      load.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      // createTime must be epoch milliseconds as a digit string, so "86400000" prints as
      // 1970-01-02 in a UTC time zone. Any other text makes Long.parseLong throw.
      tvDatetime.setText(sdf.format(new Date(Long.parseLong(extendMap.getString("createTime")))));

      // The canReturn check below runs after this one and sets llBottom in both branches, so it
      // alone decides the final visibility; for example, status "4" with canReturn "0" ends up
      // GONE.
      if (extendMap.getString("status").equals("4")) {
        llBottom.setVisibility(View.VISIBLE);
      } else {
        llBottom.setVisibility(View.GONE);
      }

      if (canReturn.equals("0")) {
        llBottom.setVisibility(View.GONE);
      } else {
        llBottom.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void hideLoading() {

  }

  /**
   * Errors are shown as a toast, posted to the UI thread like the success path.
   */
  @Override
  public void showError(String e) {
    runOnUiThread(() -> {
      showToast(e);
    });
  }


  public void onCall(View view) {
    // Does nothing until a successful detail response has filled contactMobile.
    if (TextUtils.isEmpty(contactMobile)) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderDetailActivity4.this);
    builder.setTitle("提示");
    builder.setMessage("是否打电话给客服");
    builder.setNegativeButton("取消", null);
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
    // NEW_TASK flag starts the dialer in its own task.
    builder.setPositiveButton("拨号", (dialog, which) -> {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_DIAL);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setData(Uri.parse("tel:" + contactMobile));
      startActivity(intent);
    });
    builder.show();
  }

  /**
   * Passes only recordId, under the same "id" key this screen was launched with.
   */
  public void toAfterSales(View view) {
    Bundle bundle = new Bundle();
    bundle.putString("id", recordId);
    forward(ToApplyAfterSalesActivity.class, bundle);
  }

}
