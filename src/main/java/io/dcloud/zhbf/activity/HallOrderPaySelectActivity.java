/*
 * Drives the payment step of a hall order: it shows the order price from the launching intent's
 * extras, and on a pay tap it creates the order record, fetches WeChat payment data and hands a
 * payment request to the WeChat app. Control moves through presenter callbacks: onSelectPay calls
 * addOrderRecord, addOrderRecordSuccess calls getWxPayInfo with the returned order number, and
 * getWxPayInfoSuccess sends the PayReq. Both presenters must be attached in initData before the
 * pay button is tapped, and showError re-enables the button after a failure.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.view.LoadDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.addOrderRecord.AddOrderRecordPresenter;
import io.dcloud.zhbf.mvp.addOrderRecord.AddOrderRecordView;
import io.dcloud.zhbf.mvp.getWxPayInfo.GetWxPayInfoPresenter;
import io.dcloud.zhbf.mvp.getWxPayInfo.GetWxPayInfoView;
import io.dcloud.zhbf.system.ConfigData;

import java.math.BigDecimal;
import java.util.HashMap;

public class HallOrderPaySelectActivity extends BaseActivity implements AddOrderRecordView, GetWxPayInfoView {

  Toolbar toolbar;
  TextView tvTitle;
  TextView tvPriceTotal;
  TextView tvPriceFlags;
  TextView tvToPay;

  /**
   * Holds the most recent instance, set in initView, so other code can reach this screen
   * statically; nothing shown here resets it.
   */
  public static HallOrderPaySelectActivity instance = null;
  AddOrderRecordPresenter addOrderRecordPresenter;

  private String ids = "";
  private String names = "";
  /**
   * Defaults to 1 but is overwritten in initView, where Bundle.getInt yields 0 if the extra is
   * absent.
   */
  private int deliveryNum = 1;
  private String receiveName = "";
  private String receiveTelephone = "";
  private String receiveAddress = "";

  /**
   * Created in initView and used both for the delayed registration and for sending the payment
   * request.
   */
  private IWXAPI api;

  GetWxPayInfoPresenter getWxPayInfoPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_hall_order_pay_select;
  }

  @Override
  public void initView() {
    setToolbar(toolbar, tvTitle, "订单支付");
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true)
        .init();

    instance = this;

    // Draws the pre-discount price struck through, so it reads as the old price beside the
    // discounted total.
    tvPriceFlags.setPaintFlags(tvPriceFlags.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    // Precondition: the launching intent must carry extras, since the bundle is used without a
    // null check.
    Bundle bundle = this.getIntent().getExtras();
    ids = bundle.getString("ids");
    names = bundle.getString("names");
    deliveryNum = bundle.getInt("deliveryNum");
    receiveName = bundle.getString("receiveName");
    receiveTelephone = bundle.getString("receiveTelephone");
    receiveAddress = bundle.getString("receiveAddress");
    float setMealPrice = bundle.getFloat("setMealPrice");
    float deliveryPrice = bundle.getFloat("deliveryPrice");
    float oldManDerate = bundle.getFloat("oldManDerate");

    // The discount is subtracted from the float sum before conversion; for example 20 + 5 - 3
    // shows a total of 22.00 while the struck price shows 25.00, and setScale(2, ROUND_HALF_UP)
    // cuts the float's long binary expansion to two decimals.
    BigDecimal priceTotal = new BigDecimal(setMealPrice + deliveryPrice - oldManDerate);
    BigDecimal priceFlags = new BigDecimal(setMealPrice + deliveryPrice);

    tvPriceTotal.setText("￥" + priceTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
    tvPriceFlags.setText("￥" + priceFlags.setScale(2, BigDecimal.ROUND_HALF_UP));

    api =
        WXAPIFactory.createWXAPI(
            this, "YOUR_WECHAT_APP_ID");

    // Registration is posted to the current thread's looper to run half a second later rather than
    // inline.
    new Handler().postDelayed(
        () -> {
          api.registerApp("YOUR_WECHAT_APP_ID");
        },
        500);
  }

  @Override
  public void initData(Bundle bundle) {
    super.initData(bundle);
    // 创建订单
    addOrderRecordPresenter = new AddOrderRecordPresenter();
    addOrderRecordPresenter.attachView(this);
    // 获取微信支付信息
    getWxPayInfoPresenter = new GetWxPayInfoPresenter();
    getWxPayInfoPresenter.attachView(this);
  }

  /**
   * Bound to the pay button through the generated binding; it rereads the remaining order details
   * from the same intent extras and sends them with the fields from initView as the order record
   * request.
   */
  public void onSelectPay() {
    Bundle bundle = this.getIntent().getExtras();
    String orderType = bundle.getString("orderType");
    String setMealId = bundle.getString("setMealId");
    String deliveryTime = bundle.getString("deliveryTime");
    String deliveryDates = bundle.getString("deliveryDates");
    String deliveryType = bundle.getString("deliveryType");

    HashMap<String, Object> addParams = new HashMap<>();
    addParams.put("userId", ConfigData.getCurrentUser().getUserId());
    addParams.put("orderType", orderType);
    addParams.put("deliveryTime", deliveryTime);
    addParams.put("deliveryDates", deliveryDates);
    addParams.put("deliveryType", deliveryType);
    addParams.put("deliveryNum", deliveryNum);
    addParams.put("selectFoods", names);
    addParams.put("contactsName", receiveName);
    addParams.put("contactsPhone", receiveTelephone);
    addParams.put("deliveryAddress", receiveAddress);
    addParams.put("setMealId", setMealId);
    addParams.put("payType", "1");

    addOrderRecordPresenter.addOrderRecord(addParams);

    // The button stays disabled until showError re-enables it, so a second tap cannot create a
    // duplicate order while the request is pending; after success it stays disabled.
    tvToPay.setClickable(false);
    tvToPay.setBackgroundResource(R.drawable.shape_btn_pay_no);

    LoadDialog loadDialog = new LoadDialog(this, false, "");
    loadDialog.show();
    // The loading dialog closes after a fixed second, independent of when the request finishes,
    // since showLoading and hideLoading do nothing.
    new Handler().postDelayed(() -> loadDialog.dismiss(), 1000);
  }

  @Override
  public void addOrderRecordSuccess(ExtendMap<String, Object> extendMap) {
    // Presenter callbacks are moved onto the UI thread before touching views or starting the next
    // request.
    runOnUiThread(
        () -> {
          String orderNumber = extendMap.getString("orderNumber");
          String orderPrice = extendMap.getString("orderPrice");
          // The order number from the new record keys the WeChat payment lookup.
          getWxPayInfoPresenter.getWxPayInfo(orderNumber);
        });
  }

  @Override
  public void getWxPayInfoSuccess(ExtendMap<String, Object> extendMap) {
    runOnUiThread(
        () -> {
          // Each PayReq field, the signature included, is copied as a string from the server
          // response; nothing is computed locally.
          PayReq request = new PayReq();

          request.appId = extendMap.getString("appId"); // 微信开放平台审核通过的应用 APPID
          request.partnerId = extendMap.getString("partnerId"); // 微信支付分配的商户号
          request.prepayId =
              extendMap.getString("prepayId"); // 微信返回的支付交易会话 ID
          request.packageValue = extendMap.getString("packageValue");
          request.nonceStr = extendMap.getString("nonceStr");
          request.timeStamp = extendMap.getString("timeStamp");
          request.sign = extendMap.getString("sign");

          // Registers again right before sending, so the request does not depend on the delayed
          // registration in initView having run.
          boolean registerApp = api.registerApp("YOUR_WECHAT_APP_ID");
          System.out.println("注册结果：" + registerApp);
          Log.d("jim", "check args " + request.checkArgs());
          // The return value only reports whether the request was handed to WeChat, not the
          // payment result.
          boolean sendReq = api.sendReq(request);
          System.out.println(sendReq + "");
        });
  }

  @Override
  public void showError(String error) {
    // Shows the message and restores the pay button's clickable state and red background so the
    // user can retry.
    runOnUiThread(
        () -> {
          showToast(error);

          tvToPay.setClickable(true);
          tvToPay.setBackgroundResource(R.drawable.shape_btn_pay_red);
        });
  }

  @Override
  public void showLoading(String tip) {}

  @Override
  public void hideLoading() {}
}
