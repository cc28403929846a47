/*
 * Shows one order's details together with its express tracking. initView reads the record id and
 * canReturn from the intent and sets up a non-scrolling RecyclerView over resultList; initData
 * starts the detail query and prepares ExpressInfoPresenter. When the detail arrives with a
 * non-empty expressNo, the tracking query is sent, and its entries are appended to resultList and
 * pushed to LogisticsAdapter2. The static instance points at the most recently initialised screen
 * until that screen is destroyed.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import io.dcloud.zhbf.adapter.LogisticsAdapter2;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;
import io.dcloud.zhbf.mvp.expressInfo.ExpressInfoPresenter;
import io.dcloud.zhbf.mvp.expressInfo.ExpressInfoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 快递页面
 */
public class MyOrderDetailActivity5 extends BaseActivity implements QueryEntryRecordDetailView, ExpressInfoView {


  /**
   * Set to the newest instance in initView and cleared when that instance is destroyed.
   */
  public static MyOrderDetailActivity5 instance = null;

  /**
   * View fields are never assigned in this class; they must be set before initView touches
   * recyclerView and llCanReturn.
   */
  Toolbar toolbar;
  TextView tvTitle;
  LinearLayout llCanReturn;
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
  TextView tvCourierType;
  TextView tvCourierNumber;
  RecyclerView recyclerView;

  /**
   * Shared with logisticsAdapter, which is built around this same list; tracking entries are only
   * ever appended to it.
   */
  private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
  LogisticsAdapter2 logisticsAdapter;
  /**
   * Empty until initView reads the "id" extra; it keys both queries and the after-sales screen.
   */
  private String recordId = "";
  private String canReturn = "";
  QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;
  ExpressInfoPresenter expressInfoPresenter;

  private String serialNo = "";
  private String totalAmount = "";
  private String contactMobile = "";


  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_order_detail5;
  }

  @Override
  protected void onDestroy() {
    // Clears instance only if it still points here, so destroying an older screen does not clear a
    // newer screen's reference.
    if (instance == this) {
      instance = null;
    }
    super.onDestroy();
  }

  @Override
  public void initView() {
    // Overwrites any earlier value, so with two screens open, instance refers to the one that
    // initialised last.
    instance = MyOrderDetailActivity5.this;
    Bundle bundle = getIntent().getExtras();
    recordId = bundle.getString("id");
    canReturn = bundle.getString("canReturn");
    setToolbar(toolbar, tvTitle, "订单详情");

    ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init();

    // The layout manager reports that it cannot scroll vertically, so the RecyclerView itself
    // never scrolls.
    recyclerView.setLayoutManager(new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;	//禁止 RecyclerView 自身纵向滑动
      }
    });
    logisticsAdapter = new LogisticsAdapter2(this, resultList);
    recyclerView.setAdapter(logisticsAdapter);

    // canReturn sets llCanReturn once here, before any data loads; only "0" hides it.
    if (canReturn.equals("0")) {
      llCanReturn.setVisibility(View.GONE);
    } else {
      llCanReturn.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    queryEntryRecordDetailPresenter = new QueryEntryRecordDetailPresenter();
    // The detail query starts before expressInfoPresenter exists. The detail callback must
    // therefore not run before this method finishes, or it would use a null presenter when
    // expressNo is set.
    queryEntryRecordDetailPresenter.attachView(this);
    queryEntryRecordDetailPresenter.queryEntryRecordDetail(recordId);

    expressInfoPresenter = new ExpressInfoPresenter();
    expressInfoPresenter.attachView(this);
  }

  @Override
  public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> extendMap) {
    runOnUiThread(() -> {
      serialNo = extendMap.getString("serialNo");
      totalAmount = extendMap.getString("totalAmount");
      contactMobile = extendMap.getString("contactMobile");
      tvState.setText(extendMap.getString("statusDesc"));

      // Tracking is fetched only for orders that have an express number, and it is requested by
      // recordId, not by expressNo.
      if (!TextUtils.isEmpty(extendMap.getString("expressNo"))) {
        expressInfoPresenter.expressInfo(recordId);
      }

      tvOrderNum.setText("订单号：" + extendMap.getString("serialNo"));
      tvActivityName.setText("活    动：" + extendMap.getString("title"));
      tvContent.setText(extendMap.getString("detailName"));

      tvTotalPrice.setText("合计:  ￥" + extendMap.getString("totalAmount"));
      tvTotalNum.setText("X" + extendMap.getString("num"));

      // A null or empty userName hides both contact rows.
      if (!TextUtils.isEmpty(extendMap.getString("userName"))) {
        tvNamePhone.setText(extendMap.getString("userName") + "：" + extendMap.getString("mobile"));
        tvAddress.setText(extendMap.getString("address"));
      } else {
        tvNamePhone.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);
      }

      // Set again whatever the branch above did; when the row is GONE, the text is filled but not
      // shown.
      tvAddress.setText(extendMap.getString("address"));
      tvCourierType.setText(extendMap.getString("expressName"));
      tvCourierNumber.setText(extendMap.getString("expressNo"));

      RoundedCorners roundedCorners = new RoundedCorners(10);
      RequestBuilder<Drawable> load = Glide.with(MyOrderDetailActivity5.this)
              .load("https://media.example/" + extendMap.getString("coverImg"));
      RequestOptions options = new RequestOptions()
              .placeholder(R.drawable.default_icon)
              .fallback(R.drawable.default_icon)
              .error(R.drawable.default_icon)
              .dontAnimate();//防抖动
      load.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      // createTime must be epoch milliseconds as a digit string, so "0" gives 1970-01-01 in a UTC
      // time zone. Anything else makes Long.parseLong throw.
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
    runOnUiThread(() -> {
      showToast(e);
    });
  }


  @Override
  public void expressInfoSuccess(List<ExtendMap<String, Object>> result) {
    runOnUiThread(() -> {
      // 添加数据
      resultList.addAll(result);
      // The adapter is handed the same list it was built with. Because entries are appended, each
      // response adds to those already held.
      logisticsAdapter.setNewData(resultList);

      // The item-click listener is set again on every response and only reads the tapped entry.
      logisticsAdapter.setOnItemClickListener((adapter, view, position) -> {
        ExtendMap<String, Object> extendMap = resultList.get(position);
      });
    });
  }

  public void onCall(View view) {
    // Nothing happens until a detail response has filled contactMobile. Confirming opens the
    // dialer with the number filled in; it does not place the call.
    if (TextUtils.isEmpty(contactMobile)) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderDetailActivity5.this);
    builder.setTitle("提示");
    builder.setMessage("是否打电话给客服");
    builder.setNegativeButton("取消", null);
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
