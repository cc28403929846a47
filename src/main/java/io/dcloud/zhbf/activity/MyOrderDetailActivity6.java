/*
 * Loads one order record by the "id" extra through QueryEntryRecordDetailPresenter and fills the
 * order, recipient and courier views from the returned map. When the map carries an express
 * number, the same success callback asks ExpressInfoPresenter for tracking rows, which are
 * appended to the list shown by LogisticsAdapter2. Confirming receipt sends the record id through
 * ConfirmOrderPresenter and closes the screen on success. Every presenter callback moves to the
 * main thread with runOnUiThread before it touches views.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import io.dcloud.zhbf.adapter.LogisticsAdapter2;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;
import io.dcloud.zhbf.mvp.confirmOrder.ConfirmOrderPresenter;
import io.dcloud.zhbf.mvp.confirmOrder.ConfirmOrderView;
import io.dcloud.zhbf.mvp.expressInfo.ExpressInfoPresenter;
import io.dcloud.zhbf.mvp.expressInfo.ExpressInfoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Order detail of a courier order that is paid (status 1) or shipped (status 3): the order, the
 * courier and its tracking; a shipped order's receipt is confirmed here.
 */
public class MyOrderDetailActivity6 extends BaseActivity implements QueryEntryRecordDetailView, ExpressInfoView, ConfirmOrderView {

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
  TextView tvCourierType;
  TextView tvCourierNumber;
  RecyclerView recyclerView;
  TextView tvConfirm;

  /**
   * Tracking rows; this same list object is given to the adapter and is only ever appended to.
   */
  private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
  LogisticsAdapter2 logisticsAdapter;
  /**
   * Set in initView from the "id" extra and reused for the detail request, the tracking request
   * and the confirm request.
   */
  private String recordId = "";
  QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;
  ExpressInfoPresenter expressInfoPresenter;
  ConfirmOrderPresenter confirmOrderPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_order_detail6;
  }

  @Override
  public void initView() {
    recordId = getIntent().getExtras().getString("id");
    setToolbar(toolbar, tvTitle, "订单详情");
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    logisticsAdapter = new LogisticsAdapter2(this, resultList);
    recyclerView.setAdapter(logisticsAdapter);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // The express and confirm presenters are created before the detail request is sent, because
    // its success callback may call expressInfoPresenter at once.
    expressInfoPresenter = new ExpressInfoPresenter();
    expressInfoPresenter.attachView(this);
    confirmOrderPresenter = new ConfirmOrderPresenter();
    confirmOrderPresenter.attachView(this);
    queryEntryRecordDetailPresenter = new QueryEntryRecordDetailPresenter();
    queryEntryRecordDetailPresenter.attachView(this);
    queryEntryRecordDetailPresenter.queryEntryRecordDetail(recordId);
  }

  @Override
  public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> extendMap) {
    runOnUiThread(() -> {
      // statusDesc is shown as received; the separate "status" field further down decides whether
      // the confirm button is shown.
      tvState.setText(extendMap.getString("statusDesc"));
      // Tracking is fetched only once the order has an express number.
      if (!TextUtils.isEmpty(extendMap.getString("expressNo"))) {
        expressInfoPresenter.expressInfo(recordId);
      }
      tvOrderNum.setText("订单号：" + extendMap.getString("serialNo"));
      tvActivityName.setText("活    动：" + extendMap.getString("title"));
      tvContent.setText(extendMap.getString("detailName"));
      tvTotalPrice.setText("合计:  ￥" + extendMap.getString("totalAmount"));
      tvTotalNum.setText("X" + extendMap.getString("num"));
      tvNamePhone.setText(extendMap.getString("userName") + "：" + extendMap.getString("mobile"));
      tvAddress.setText(extendMap.getString("address"));
      tvCourierType.setText(extendMap.getString("expressName"));
      tvCourierNumber.setText(extendMap.getString("expressNo"));
      // Only a shipped order can be confirmed as received.
      tvConfirm.setVisibility("3".equals(extendMap.getString("status")) ? View.VISIBLE : View.GONE);
      // The cover image path is appended to a fixed base address and drawn with corners rounded by
      // 10 pixels.
      Glide.with(this).load("https://media.example/" + extendMap.getString("coverImg"))
              .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivThumb);
      // createTime is read as milliseconds since the epoch and shown as year-month-day in the
      // device's default time zone.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      tvDatetime.setText(sdf.format(new Date(Long.parseLong(extendMap.getString("createTime")))));
    });
  }

  @Override
  public void expressInfoSuccess(List<ExtendMap<String, Object>> result) {
    runOnUiThread(() -> {
      // setNewData receives the list the adapter was built with, after the new rows have been
      // added to it.
      resultList.addAll(result);
      logisticsAdapter.setNewData(resultList);
    });
  }

  public void onConfirm(View view) {
    // The request carries only the record id, under the key "recordId".
    HashMap<String, Object> map = new HashMap<>();
    map.put("recordId", recordId);
    confirmOrderPresenter.confirmOrder(map);
  }

  @Override
  public void confirmOrderSuccess(String data) {
    // The screen closes after confirmation instead of staying open with a confirm button for an
    // order that is already confirmed.
    runOnUiThread(() -> {
      showToast("已确认收货");
      finish();
    });
  }

  @Override
  public void showLoading(String msg) {
  }

  @Override
  public void hideLoading() {
  }

  /**
   * Errors from all three presenters only show a toast; a failed confirm leaves the screen open so
   * the tap can be repeated.
   */
  @Override
  public void showError(String e) {
    runOnUiThread(() -> showToast(e));
  }
}
