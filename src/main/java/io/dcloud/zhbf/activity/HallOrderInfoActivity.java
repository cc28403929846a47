/*
 * Shows an order summary built only from the launching Intent's extras: it computes the amount to
 * pay and the crossed-out original amount, and lists the meal, fees, discount and delivery
 * details. The pay button passes the same extras on to HallOrderPaySelectActivity.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

import java.math.BigDecimal;

public class HallOrderInfoActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvPriceTotal;
    TextView tvPriceFlags;
    TextView tvOrderInfo;
    TextView tvOrderPrice;
    TextView tvSendPrice;
    TextView tvJmPrice;
    TextView tvInfoDatetime;
    TextView tvInfoAddress;
    TextView tvInfoNamePhone;
    public static HallOrderInfoActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_order_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "订单详情");
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();
        instance = this;
        // The flag is OR-ed in so the existing paint flags stay set, and the original price is
        // drawn struck through.
        tvPriceFlags.setPaintFlags(tvPriceFlags.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Extras must be present and must include orderType, since equals is called on it. A
        // missing float or int extra reads as 0.
        String orderType = bundle.getString("orderType");
        String deliveryTime = bundle.getString("deliveryTime");
        String productIds = bundle.getString("ids");
        String productNames = bundle.getString("names");
        int deliveryNum = bundle.getInt("deliveryNum");
        String receiveName = bundle.getString("receiveName");
        String receiveTelephone = bundle.getString("receiveTelephone");
        String receiveAddress = bundle.getString("receiveAddress");
        float productTotalPrice = bundle.getFloat("setMealPrice");
        float deliveryTotalPrice = bundle.getFloat("deliveryPrice");
        float oldMaDerate = bundle.getFloat("oldManDerate");

        float flagsPrice = 0f;
        float totalPrice = 0f;
        // Take meal 12, delivery 3, count 2 and discount 5. For type "1", the original amount is
        // (12+3)*2 = 30 and the amount to pay is 30-5 = 25. For any other type, the original
        // amount is 12 + 2*3 = 18, and the amount to pay is 12+3-5 = 10, charging one delivery
        // fee.
        if (orderType.equals("1")) {
            flagsPrice = (productTotalPrice + deliveryTotalPrice) * deliveryNum;
            totalPrice = flagsPrice - oldMaDerate;
        } else {
            flagsPrice = (productTotalPrice + (deliveryNum * deliveryTotalPrice));
            totalPrice = productTotalPrice + deliveryTotalPrice - oldMaDerate;
        }
        // 付款金额
        tvPriceTotal.setText("￥" + new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
        // 原金额
        tvPriceFlags.setText("￥" + new BigDecimal(flagsPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
        // 订单详情 （餐品名）
        tvOrderInfo.setText(productNames);
        // 餐品总价
        tvOrderPrice.setText("共 " + new BigDecimal(productTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        // 配送费
        tvSendPrice.setText("共 " + new BigDecimal(deliveryTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        // 优惠金额
        tvJmPrice.setText("共 -" + new BigDecimal(oldMaDerate).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        // 配送时间
        tvInfoDatetime.setText("送餐时间：" + deliveryTime);
        // 地址
        tvInfoAddress.setText("配送地址：" + receiveAddress);
        // 联系人、电话
        tvInfoNamePhone.setText("联系方式：" + receiveName + "  " + receiveTelephone);
    }

    /**
     * The extras go on unchanged, so the pay screen gets the same keys this screen read.
     */
    public void onOkPay(View view) {
        Bundle extras = getIntent().getExtras();
        forward(HallOrderPaySelectActivity.class, extras);
    }


}
