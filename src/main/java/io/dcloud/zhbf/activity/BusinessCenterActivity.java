/*
 * Runs the merchant dashboard: certification label, balances, membership banner, a short activity
 * list and a short order list, each linking to deeper screens. initView sets the title, status bar
 * and certification text from the current user. initData and onRestart both call refreshData,
 * which starts three presenter requests; each success callback updates the views inside
 * runOnUiThread. The balances are also copied into public static fields, and the static instance
 * field points at this screen until onDestroy clears it. Click handlers are attached by the
 * binding class and mostly forward to other activities, passing a Bundle.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ActivityManagementAdapter;
import io.dcloud.zhbf.adapter.StoreCenterOrderAdapter;
import io.dcloud.zhbf.mvp.orgInfoList.OrgInfoListPresenter;
import io.dcloud.zhbf.mvp.orgInfoList.OrgInfoListView;
import io.dcloud.zhbf.mvp.orgMemberInfo.OrgMemberInfoPresenter;
import io.dcloud.zhbf.mvp.orgMemberInfo.OrgMemberInfoView;
import io.dcloud.zhbf.mvp.orgOrderList.OrgOrderListPresenter;
import io.dcloud.zhbf.mvp.orgOrderList.OrgOrderListView;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.ActivityTools;
import io.dcloud.zhbf.tools.MD5Util;
import io.dcloud.zhbf.view.CircleImageView;
import io.dcloud.zhbf.view.NoScrollListview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class BusinessCenterActivity extends BaseActivity implements OrgInfoListView, OrgOrderListView, OrgMemberInfoView {

    Toolbar toolbar;
    TextView tvTitle;
    NoScrollListview lvActivity;
    NoScrollListview lvOrder;
    OrgInfoListPresenter orgInfoListPresenter;
    OrgOrderListPresenter orgOrderListPresenter;
    OrgMemberInfoPresenter orgMemberInfoPresenter;
    ImageView ivBg1;
    ConstraintLayout clBg2;
    LinearLayout llState1;
    LinearLayout llState2;
    CircleImageView ivHead;
    TextView tvOrgName;
    TextView tvMaxDatetime;
    TextView tvAmount;
    TextView tvFrozenAmount;
    TextView tvOrderNum;
    TextView tvCerState;

    /**
     * Starts at "0.0" and is overwritten by orgMemberInfoSuccess with the server strings; being
     * static, the last loaded values outlive this screen and can be read without a reference to
     * it.
     */
    public static String amount = "0.0";//可用余额
    public static String frozenAmount = "0.0";//冻结余额
    /**
     * This points to the most recently initialised screen. It is cleared when that screen is destroyed.
     */
    public static BusinessCenterActivity instance;
    /**
     * Last membership status code received, "0" until the first member-info response arrives.
     */
    private String memberStatus = "0";

    @Override
    public void initView() {
        // Set before anything else so the static reference is valid before any callback runs;
        // onDestroy clears it only while it still points here.
        instance = this;
        setToolbar(toolbar, tvTitle, "商家中心");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        //认证状态：-1未认证或无认证信息、0待审核、1已认证、2 认证失败
        switch (ConfigData.getCurrentUser().getServiceAuth()) {
            case "-1":
                tvCerState.setText("未认证");
                break;
            case "0":
                tvCerState.setText("待审核");
                break;
            case "1":
                tvCerState.setText("已认证");
                break;
            case "2":
                tvCerState.setText("认证失败");
                break;
        }

    }

    public void storeCertification(View view) {
        // The "update" value in addType selects the certification screen's editing mode.
        Bundle bundle = new Bundle();
        bundle.putString("addType", "update");
        forward(MerchantsCertificationActivity.class, bundle);
    }

    public void membersPay(View view) {
        forward(MembersPayActivity.class);
    }

    public void onTopFun(View view) {
        // top1 and top2 both open EarningsActivity and differ only in the type extra ("0" or "1");
        // top3 opens order management with an empty entryId, the same target as the order "more"
        // link in toMore.
        switch (view.getId()) {
            case R.id.activity_business_center_ll_top1:
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                forward(EarningsActivity.class, bundle);
                break;
            case R.id.activity_business_center_ll_top2:
                bundle = new Bundle();
                bundle.putString("type", "1");
                forward(EarningsActivity.class, bundle);
                break;
            case R.id.activity_business_center_ll_top3: //订单管理
                bundle = new Bundle();
                bundle.putString("entryId", "");
                forward(OrderManagementActivity.class, bundle);
                break;
        }
    }

    public void scanQrCode(View view) {
        // Without camera permission, camera and both storage permissions are requested together
        // (request code 1) and the scanner is not opened on this click; once permission is
        // granted, a later click opens it directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            showToast("需要拍照和存储权限");
        } else {
            forward(ScanQrCodeActivity.class);
        }
    }

    public void onWithdrawal(View view) {
        forward(WithdrawalActivity.class);
    }

    public void toMore(View view) {
        // Both "more" links are bound to this one method, so the view id decides between activity
        // management and order management.
        switch (view.getId()) {
            case R.id.activity_business_center_tv_activity_more:
                forward(ActivityManagementActivity.class);
                break;
            case R.id.activity_business_center_tv_order_more:
                Bundle bundle = new Bundle();
                bundle.putString("entryId", "");
                forward(OrderManagementActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_center;
    }

    @Override
    protected void onRestart() {
        // onRestart runs only when the screen returns from being stopped, so lists and balances
        // are reloaded after visits to other screens; the first load comes from initData.
        super.onRestart();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops an older screen from clearing a reference that a newer instance has
        // already taken over.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        refreshData();
    }

    /**
     * Each call creates new presenters and attaches this screen as their view, so every refresh
     * issues all three requests again; the string arguments are passed through to the presenters
     * unchanged.
     */
    public void refreshData() {
        //获取当前商家活动基础信息列表
        orgInfoListPresenter = new OrgInfoListPresenter();
        orgInfoListPresenter.attachView(this);
        orgInfoListPresenter.orgInfoList("3", "1");

        //获取订单列表
        orgOrderListPresenter = new OrgOrderListPresenter();
        orgOrderListPresenter.attachView(this);
        orgOrderListPresenter.orgOrderList("", "-1", "4", "1");

        //商家会员信息
        orgMemberInfoPresenter = new OrgMemberInfoPresenter();
        orgMemberInfoPresenter.attachView(this);
        orgMemberInfoPresenter.orgMemberInfo();
    }

    /**
     * Loading hooks are left empty, so no progress indicator is shown while requests run.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void orgInfoListSuccess(final List<ExtendMap<String, Object>> list) {
        // Each response replaces the adapter, and the click listener reads from the same list, so
        // positions always match the rows shown.
        runOnUiThread(() -> {
            ActivityManagementAdapter activityManagementAdapter = new ActivityManagementAdapter(this, list, true);
            lvActivity.setAdapter(activityManagementAdapter);
            lvActivity.setOnItemClickListener((parent, view, position, id1) -> {
                ExtendMap<String, Object> map = list.get(position);
                Bundle bundle = new Bundle();
                // The tapped entry's entryId goes to order management, whereas the "more" links
                // pass an empty one.
                bundle.putString("entryId", map.getString("entryId"));
                forward(OrderManagementActivity.class, bundle);
            });
        });
    }

    @Override
    public void orgOrderListSuccess(final List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            StoreCenterOrderAdapter storeCenterOrderAdapter = new StoreCenterOrderAdapter(this, list);
            lvOrder.setAdapter(storeCenterOrderAdapter);
            // Status "1" with entryType "2", and status "3", open the delivery screen; status "1"
            // with entryType "5" builds a signed payload for the verification screen; "4" and "10"
            // only show toasts; any other combination does nothing.
            lvOrder.setOnItemClickListener((parent, view, position, id1) -> {
                ExtendMap<String, Object> map = list.get(position);
                String recordId = map.getString("id");
                String serialNo = map.getString("serialNo");
                String status = map.getString("status");
                switch (status) {
                    case "1":
                        switch (map.getString("entryType")) {
                            case "2":
                                Bundle bundle = new Bundle();
                                bundle.putString("id", recordId);
                                forward(ToTheDeliveryActivity.class, bundle);
                                break;
                            case "5"://核销码
                                //取消&核销
                                long timestamp = System.currentTimeMillis();
                                String paramsTime = timestamp + "";
                                //TreeMap按键有序，直接拿来签名
                                SortedMap<String, String> orderInfo = new TreeMap<>();
                                orderInfo.put("timeStamp", paramsTime);
                                orderInfo.put("serialNo", serialNo);
                                String sign = MD5Util.createSign("UTF-8", orderInfo);
                                orderInfo.put("sign", sign);
                                String orderJson = new Gson().toJson(orderInfo);

                                // This reuses the bundle variable declared in case "2", which is
                                // in scope because both cases share one switch block.
                                bundle = new Bundle();
                                bundle.putString("recordId", recordId);
                                bundle.putString("orderJson", orderJson);
                                forward(CancelAfterVerificationActivity.class, bundle);
                                break;
                        }
                        break;
                    case "3":
                        Bundle bundle = new Bundle();
                        bundle.putString("id", recordId);
                        forward(ToTheDeliveryActivity.class, bundle);
                        break;
                    case "4"://已完成
                        showToast("该订单已完成");
                        break;
                    case "10"://售后
                        String returnStatus = map.getString("returnStatus");
                        // Only "1" points the user to order management; "0", "2" and "3" report
                        // the after-sale as handled, and any other value is ignored.
                        switch (returnStatus) {
                            case "1":
                                showToast("请去订单管理列表操作");
                                break;
                            case "0":
                            case "2":
                            case "3":
                                showToast("售后已处理");
                                break;
                        }
                        break;
                }
            });
        });
    }

    @Override
    public void orgMemberInfoSuccess(ExtendMap<String, Object> map) {
        runOnUiThread(() -> {
            // The static balance fields are updated before the labels, so other readers see the
            // same values the screen shows.
            amount = map.getString("amount");
            frozenAmount = map.getString("frozenAmount");
            String orderNum = map.getString("orderNum");
            tvAmount.setText(amount);
            tvFrozenAmount.setText(frozenAmount);
            tvOrderNum.setText(orderNum);
            tvOrgName.setText(map.getString("orgName"));
            memberStatus = map.getString("memberStatus");
            // All three states hide llState1 and show llState2. State 0 uses the first banner and
            // background images, while states 1 and 2 share the second pair and differ only in the
            // text.
            switch (memberStatus) {//"会员状态 0未开通 1已开通，2已到期",
                case "0":
                    tvMaxDatetime.setTextColor(Color.parseColor("#444343"));
                    tvMaxDatetime.setText("您还不是商家会员  >");
                    ivBg1.setImageResource(R.mipmap.store_top);
                    clBg2.setBackgroundResource(R.mipmap.store_beijing);
                    llState1.setVisibility(View.GONE);
                    llState2.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    tvMaxDatetime.setTextColor(Color.parseColor("#EC5C63"));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // dueTime is parsed as epoch milliseconds and formatted as yyyy-MM-dd in the
                    // device's default time zone.
                    String dueTime = simpleDateFormat.format(new Date(Long.parseLong(map.getString("dueTime"))));
                    tvMaxDatetime.setText("会员权益至" + dueTime + "  >");
                    ivBg1.setImageResource(R.mipmap.store_top2);
                    clBg2.setBackgroundResource(R.mipmap.store_beijing2);
                    llState1.setVisibility(View.GONE);
                    llState2.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvMaxDatetime.setTextColor(Color.parseColor("#EC5C63"));
                    tvMaxDatetime.setText("会员权益已到期，请续费  >");
                    // Because this runs on every member-info response, the expiry dialog appears
                    // again on each refresh, including every onRestart.
                    overdueDialog();
                    ivBg1.setImageResource(R.mipmap.store_top2);
                    clBg2.setBackgroundResource(R.mipmap.store_beijing2);
                    llState1.setVisibility(View.GONE);
                    llState2.setVisibility(View.VISIBLE);
                    break;
            }

            String logo = map.getString("logo");
            // TextUtils.isEmpty rejects both null and empty logos, and the isDestroy check skips
            // the Glide load once the screen is gone. The logo value is appended to a fixed base
            // address and drawn with a 150-pixel corner radius.
            if (!TextUtils.isEmpty(logo)) {
                RoundedCorners roundedCorners = new RoundedCorners(150);
                if (!ActivityTools.isDestroy(this)) {
                    new RequestOptions().dontAnimate();
                    Glide.with(this).load("https://images.example/" + logo).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivHead);//头像
                }
            }
        });
    }

    /**
     * 会员到期提醒
     */
    private void overdueDialog() {
        // The dialog is non-cancelable, so back and outside taps do nothing. Only the close icon
        // dismisses it; the pay button opens MembersPayActivity and leaves the dialog open.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_dialog_members_out, null, false);
        inflate.findViewById(R.id.view_dialog_members_out_tv_to_pay).setOnClickListener((view) -> {
            forward(MembersPayActivity.class);
        });

        inflate.findViewById(R.id.view_dialog_members_out_iv_cha).setOnClickListener((view) -> {
            dialog.dismiss();
        });
        dialog.setView(inflate);
        dialog.setCancelable(false);
        dialog.show();

        // The width is set after show() on the dialog's window and is 80% of the screen width,
        // truncated; for example, 1080 px gives 864 px.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        layoutParams.width = (int) (width * 0.8);
        window.setAttributes(layoutParams);
    }

    @Override
    public void showError(String msg) {
        // Presenter errors can arrive off the UI thread, so the toast is posted through
        // runOnUiThread.
        runOnUiThread(() -> showToast(msg));
    }

}
