/*
 * Runs the membership purchase screen: it shows the organisation's name, logo and membership
 * status, and lists the purchasable plans. initData starts the info and plan requests, and their
 * success callbacks fill the views. Choosing a plan updates the shared amount and configId, which
 * toPay sends only after the agreement toggle is on. The returned payment parameters are turned
 * into a WeChat PayReq and handed to the WeChat SDK, and onRestart reloads member info when the
 * user comes back.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MembersPayAdapter;
import io.dcloud.zhbf.mvp.memberConfig.MemberConfigPresenter;
import io.dcloud.zhbf.mvp.memberConfig.MemberConfigView;
import io.dcloud.zhbf.mvp.orgMemberInfo.OrgMemberInfoPresenter;
import io.dcloud.zhbf.mvp.orgMemberInfo.OrgMemberInfoView;
import io.dcloud.zhbf.mvp.orgMemberWxPayInfo.OrgMemberWxPayInfoPresenter;
import io.dcloud.zhbf.mvp.orgMemberWxPayInfo.OrgMemberWxPayInfoView;
import io.dcloud.zhbf.tools.ActivityTools;
import io.dcloud.zhbf.view.CircleImageView;
import io.dcloud.zhbf.view.NoScrollListview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MembersPayActivity extends BaseActivity implements
        OrgMemberInfoView,
        MemberConfigView,
        OrgMemberWxPayInfoView{
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_maxdatetime)
    TextView tvMaxDatetime;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.lv_members)
    NoScrollListview lvMembers;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    OrgMemberInfoPresenter orgMemberInfoPresenter;
    MemberConfigPresenter memberConfigPresenter;
    OrgMemberWxPayInfoPresenter orgMemberWxPayInfoPresenter;//获得支付参数
    private IWXAPI api;

    /**
     * Static reference set in initView. onDestroy clears it only while it still points to this
     * activity, so destroying an older instance leaves a newer one registered.
     */
    public static MembersPayActivity instance;

    /**
     * Selected plan's price and id. They stay empty until memberConfigSuccess picks the first
     * plan, and toPay sends whatever they hold.
     */
    String amount = "";
    String configId = "";

    /**
     * State of the agreement toggle; flipped by onAccept and required by toPay.
     */
    boolean isAcceptState = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_members_pay;
    }

    @Override
    public void initView() {
        instance = this;
        setToolbar(toolbar,tvTitle,"会员权益中心");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The app id is registered with WeChat after a 2000 ms delay; orgMemberWxPayInfoSuccess
        // registers it again before each payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        new Handler().postDelayed(() -> {
            // 将应用的appId注册到微信
            api.registerApp("YOUR_WX_APP_ID");
        }, 2000);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        orgMemberInfoPresenter = new OrgMemberInfoPresenter();
        orgMemberInfoPresenter.attachView(this);
        orgMemberInfoPresenter.orgMemberInfo();

        memberConfigPresenter = new MemberConfigPresenter();
        memberConfigPresenter.attachView(this);
        memberConfigPresenter.memberConfig("1");

        // This presenter is only attached here; its request is sent from toPay.
        orgMemberWxPayInfoPresenter = new OrgMemberWxPayInfoPresenter();
        orgMemberWxPayInfoPresenter.attachView(this);
    }

    /**
     * Reloads member info each time the activity comes back to the foreground, so the status and
     * due date reflect any purchase made meanwhile.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(orgMemberInfoPresenter!=null){
            orgMemberInfoPresenter.orgMemberInfo();
        }
    }

    @Override
    protected void onDestroy() {
        if(instance == this){
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void orgMemberInfoSuccess(ExtendMap<String, Object> response) {
        runOnUiThread(() -> {
                tvOrgName.setText(response.getString("orgName"));
                String logo = response.getString("logo");
                if(!TextUtils.isEmpty(logo)){
                    // Rounded corners with a 150 px radius on the logo.
                    RoundedCorners roundedCorners = new RoundedCorners(150);
                    // Glide is skipped if the activity is already destroyed by the time the
                    // response arrives.
                    if(!ActivityTools.isDestroy(MembersPayActivity.this)){
                        new RequestOptions().dontAnimate();
                        Glide.with(MembersPayActivity.this).load("https://static.app.example/"+logo).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivHead);
                    }
                }
                String memberStatus = response.getString("memberStatus");
                // Values other than "0", "1" and "2" leave the status text as it was.
                switch(memberStatus){
                    case "0":
                        //0:非会员
                        tvMaxDatetime.setText("您还不是商家会员");
                        break;
                    case "1":
                        //1:会员权益有效
                        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
                        // dueTime is read as epoch milliseconds and shown as yyyy-MM-dd in the
                        // device's default time zone.
                        String date = sim.format(new Date(Long.parseLong(response.getString("dueTime"))));
                        tvMaxDatetime.setText("会员权益至"+date+"，购买后有效期将顺延");
                        break;
                    case "2":
                        //会员权益已到期
                        tvMaxDatetime.setText("会员权益已到期，请续费");
                        break;
                }
        });
    }

    @Override
    public void memberConfigSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // The first plan is preselected, so a price is shown and toPay has values before any
            // row is tapped.
            amount = list.get(0).getString("amount");
            configId = list.get(0).getString("id");
            tvPrice.setText("￥"+amount);

            MembersPayAdapter adapter = new MembersPayAdapter(this, list);
            lvMembers.setAdapter(adapter);
            // Tapping a row replaces amount, configId and the price label, and marks the row
            // through setSel before redrawing.
            lvMembers.setOnItemClickListener((adapterView, view, pos, l) -> {//列表
                ExtendMap<String, Object> map = list.get(pos);
                amount = map.getString("amount");
                configId = map.getString("id");
                tvPrice.setText("￥"+amount);
                adapter.setSel(pos);
                adapter.notifyDataSetChanged();
            });
        });
    }

    public void onServiceAgreement(View view){
        forward(UserAndPrivateActivity3.class);
    }

    /**
     * Toggles the acceptance flag and swaps the icon to match.
     */
    public void onAccept(View view){
        if(isAcceptState){
            ivAccept.setImageResource(R.mipmap.apply_yuan);
            isAcceptState = false;
        }else{
            ivAccept.setImageResource(R.mipmap.apply_xuanzhong);
            isAcceptState = true;
        }
    }

    /**
     * Payment is refused until the agreement is accepted; after that it sends the currently
     * selected plan.
     */
    public void toPay(View view){
        if(!isAcceptState){
            showToast("请阅读并接受服务协议");
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("amount",amount);
        map.put("configId",configId);
        orgMemberWxPayInfoPresenter.orgMemberWxPayInfo(map);
    }

    @Override
    public void orgMemberWxPayInfoSuccess(ExtendMap<java.lang.String, java.lang.Object> response) {
        runOnUiThread(() -> {
            PayReq req = new PayReq();

            // Each PayReq field is copied from the server response key of the same meaning; a
            // missing key leaves that field with whatever getString returns.
            req.appId = response.getString("appid");
            req.partnerId = response.getString("partnerid");
            req.prepayId = response.getString("prepayid");
            req.nonceStr = response.getString("noncestr");
            req.timeStamp =response.getString("timestamp");
            req.packageValue = response.getString("package");
            req.sign = response.getString("sign");
            boolean b = api.registerApp("YOUR_WX_APP_ID");
            System.out.println("注册结果：" + b);
            Log.d("WxPay", "check args " + req.checkArgs());
            // The results of registration, the argument check and sendReq are only logged; this
            // screen shows nothing based on them.
            boolean b1 = api.sendReq(req);
            System.out.println(b1);
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Errors from all three presenters end here and are shown as a toast on the main thread.
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    @Override
    public void showLoading(String loadingTips) {

    }
}
