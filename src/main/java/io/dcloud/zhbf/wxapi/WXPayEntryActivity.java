/*
 * Shows the outcome of a WeChat payment. initView creates the WeChat API and hands it the
 * launching intent, and the SDK calls back onReq or onResp on this activity. onNewIntent does the
 * same for intents delivered to an already running instance. onResp turns the pay result code into
 * an image, a message and a colour. The back-home button closes other payment-flow screens through
 * their static instance fields, refreshes the order list if it is open, and then closes this
 * screen.
 */
package io.dcloud.zhbf.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.ApplyActivity;
import io.dcloud.zhbf.activity.MembersPayActivity;
import io.dcloud.zhbf.activity.MyOrderActivity;
import io.dcloud.zhbf.activity.base.BaseActivity;

/**
 * 微信支付回调页面
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.activity_w_x_pay_entry_tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_w_x_pay_entry_iv_img)
    ImageView ivPayResult;
    @BindView(R.id.activity_w_x_pay_entry_tv_payResult)
    TextView tvPayResult;

    /**
     * TAG
     */
    private String TAG = "RechargeAmountActivity";
    /**
     * 微信api
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_w_x_pay_entry;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "支付结果");
        //适配全面屏(状态栏文字为深色)
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // api has to be set before handleIntent, and onNewIntent later reuses this same instance.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // handleIntent reads the intent and reports it by calling onReq or onResp on this
        // activity, passed as the handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this new intent instead
        // of the first one.
        setIntent(intent);
        // Sends the new intent through the same callbacks as the first one.
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i(TAG, "onReq: " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only responses of the pay command type change the screen; any other response type is
        // ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);
            // In the WeChat SDK, 0 means success, -1 a general error and -2 that the user
            // cancelled. Any other code leaves the view as the layout set it.
            switch (baseResp.errCode) {
                case 0:
                    ivPayResult.setImageResource(R.mipmap.zhifuchenggong);
                    tvPayResult.setText("支付成功！");
                    tvPayResult.setTextColor(Color.parseColor("#1AA946"));
                    break;
                // Failure and cancel use the same image and red colour; only the message differs.
                case -1:
                    ivPayResult.setImageResource(R.mipmap.quxiaozhifu);
                    tvPayResult.setText("支付失败！");
                    tvPayResult.setTextColor(Color.parseColor("#FF464E"));
                    break;
                case -2:
                    ivPayResult.setImageResource(R.mipmap.quxiaozhifu);
                    tvPayResult.setText("取消支付！");
                    tvPayResult.setTextColor(Color.parseColor("#FF464E"));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.activity_w_x_pay_entry_tv_back_home})
    public void onBtn(View v) {
        if (v.getId() == R.id.activity_w_x_pay_entry_tv_back_home) {
            // Each screen is finished and its static reference cleared, so a later check does not
            // find an activity that is already closed.
            if (ApplyActivity.instance != null){//关闭报名页面
                ApplyActivity.instance.finish();
                ApplyActivity.instance = null;
            }
            if (ActivityInfoActivity.instance != null){//活动页面
                ActivityInfoActivity.instance.finish();
                ActivityInfoActivity.instance = null;
            }
            // The order list is left open and refreshed rather than finished, so its reference
            // stays set.
            if (MyOrderActivity.instance != null){//刷新
                MyOrderActivity.instance.refreshData();
            }
            if (MembersPayActivity.instance != null){
                MembersPayActivity.instance.finish();
                MembersPayActivity.instance = null;
            }

            // This screen closes only after the other screens are handled.
            finish();
        }
    }
}
