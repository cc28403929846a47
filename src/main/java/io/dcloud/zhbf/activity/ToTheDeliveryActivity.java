/*
 * Shows the detail of one order record and lets the user ship it, either by courier with a company
 * and tracking number or by confirming another delivery method. initData attaches four presenters
 * and requests the record detail; its success callback fills the views and stores serialNo and
 * deliverType. When the status is "3" it also requests the logistics entries, which feed the
 * recycler list. addCommit reads deliverType to choose between addExpressInfo and deliveryConfirm,
 * and either success closes the screen. A scan result from the HMS scan kit is written into the
 * tracking-number field.
 */
package io.dcloud.zhbf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.LogisticsAdapter2;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailPresenter;
import io.dcloud.zhbf.mvp.QueryEntryRecordDetail.QueryEntryRecordDetailView;
import io.dcloud.zhbf.mvp.addExpressInfo.AddExpressInfoPresenter;
import io.dcloud.zhbf.mvp.addExpressInfo.AddExpressInfoView;
import io.dcloud.zhbf.mvp.deliveryConfirm.DeliveryConfirmPresenter;
import io.dcloud.zhbf.mvp.deliveryConfirm.DeliveryConfirmView;
import io.dcloud.zhbf.mvp.expressInfo.ExpressInfoPresenter;
import io.dcloud.zhbf.mvp.expressInfo.ExpressInfoView;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.view.dialog.PublicTheRepairDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ToTheDeliveryActivity extends BaseActivity implements QueryEntryRecordDetailView, AddExpressInfoView, ExpressInfoView, DeliveryConfirmView {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvState;
    RecyclerView recyclerView;
    TextView tvOrderNum;
    TextView tvActivityName;
    TextView tvDatetime;
    ImageView ivThumb;
    TextView tvContent;
    TextView tvTotalPrice;
    TextView tvTotalNum;
    TextView tvNamePhone;
    TextView tvAddress;
    TextView tvSelDelivery;
    EditText etDelivery;
    TextView tvCommit;
    LinearLayout llZhiQuType1;
    LinearLayout llZhiQuType2;
    TextView tvZhiQuType;
    TextView tvZhiQuText;
    TextView tvZhiQuDatetime;

    QueryEntryRecordDetailPresenter queryEntryRecordDetailPresenter;
    AddExpressInfoPresenter addExpressInfoPresenter;
    ExpressInfoPresenter expressInfoPresenter;
    DeliveryConfirmPresenter deliveryConfirmPresenter;

    LogisticsAdapter2 logisticsAdapter;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Read from the "id" intent extra in initView and used for both the detail query and the
     * logistics query; the empty default is what gets sent if initView has not run first.
     */
    private String recordId = "";
    /**
     * Passed to ScanUtil.startScan and matched again in onActivityResult, so both places must use
     * this same value.
     */
    int REQUEST_CODE_SCAN_ONE = 4003;//扫码
    /**
     * Filled from the detail response and used as the key for both shipping requests; it stays
     * empty until queryEntryRecordDetailSuccess has run.
     */
    private String serialNo = "";
    private String totalAmount = "";
    private String status = "";
    /**
     * Starts as "1", so addCommit takes the courier branch until the detail response replaces this
     * with the record's own value.
     */
    private String deliverType = "1";//1：快递 2：用户自取 3：商家自送

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_the_delivery;
    }

    @Override
    public void initView() {
        // Requires the launching intent to carry extras holding the "id" key.
        recordId = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "订单详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Vertical scrolling is turned off on the layout manager, so the RecyclerView never
        // scrolls its rows itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        logisticsAdapter = new LogisticsAdapter2(this, resultList);
        recyclerView.setAdapter(logisticsAdapter);
    }

    /**
     * Bound as a click handler by the view binding; the picked name replaces the label text, which
     * addCommit later sends as expressName.
     */
    public void selDelivery(View view) {
        String[] s = new String[]{"申通快递", "顺丰快递", "百世快递", "天天快递", "德邦快递", "圆通快递", "韵达快递",
                "京东", "中通快递", "邮政包裹", "邮政国际", "EMS"};
        PublicTheRepairDialog dialog = new PublicTheRepairDialog(this, "请选择快递公司", s);
        dialog.setSelTextCallback(text -> {
            tvSelDelivery.setText(text);
        });
        dialog.show();
    }

    /**
     * The scan result comes back through onActivityResult under REQUEST_CODE_SCAN_ONE.
     */
    public void scanCode(View view) {
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_ONE, null);
    }

    /**
     * Bound to the commit button; the branch depends on deliverType as last set from the detail
     * response.
     */
    public void addCommit(View view) {
        if (deliverType.equals("1")) {
            // A label still showing the prompt text means no company has been picked from the
            // dialog.
            if (tvSelDelivery.getText().toString().equals("请选择快递公司")) {
                showToast("请选择快递公司");
                return;
            }
            if (EditTextUtils.isNulls(etDelivery)) {
                showToast("请输入快递单号");
                return;
            }
            // The map is filled before the dialog opens, so confirming sends the values as they
            // were at the tap, not any edits made while the dialog is showing.
            HashMap<String, Object> map = new HashMap<>();
            map.put("serialNo", serialNo);
            map.put("expressName", tvSelDelivery.getText().toString());
            map.put("expressNo", etDelivery.getText().toString());
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("是否确认发货");
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确认发货", (dialog1, which) -> {
                addExpressInfoPresenter.addExpressInfo(map);
            });
            dialog.show();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("是否确认发货");
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确认发货", (dialog1, which) -> {
                deliveryConfirmPresenter.deliveryConfirm(serialNo);
            });
            dialog.show();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        queryEntryRecordDetailPresenter = new QueryEntryRecordDetailPresenter();
        queryEntryRecordDetailPresenter.attachView(this);
        // Sends recordId, which initView must already have read from the intent.
        queryEntryRecordDetailPresenter.queryEntryRecordDetail(recordId);
        addExpressInfoPresenter = new AddExpressInfoPresenter();
        addExpressInfoPresenter.attachView(this);
        expressInfoPresenter = new ExpressInfoPresenter();
        expressInfoPresenter.attachView(this);
        deliveryConfirmPresenter = new DeliveryConfirmPresenter();
        deliveryConfirmPresenter.attachView(this);
    }

    @Override
    public void queryEntryRecordDetailSuccess(ExtendMap<String, Object> result) {
        // Wrapped in runOnUiThread so the views are updated on the main thread whatever thread the
        // presenter calls back on.
        runOnUiThread(() -> {
            serialNo = result.getString("serialNo");
            totalAmount = result.getString("totalAmount");
            status = result.getString("status");
            // Only status "3" loads the logistics list; for any other status the list stays empty.
            if (status.equals("3")) {
                expressInfoPresenter.expressInfo(recordId);
            }
            tvState.setText(result.getString("statusDesc"));
            tvOrderNum.setText("订单号：" + result.getString("serialNo"));
            tvActivityName.setText("活    动：" + result.getString("title"));
            tvContent.setText(result.getString("detailName"));
            tvTotalPrice.setText("合计:  ￥" + result.getString("totalAmount"));
            tvTotalNum.setText("X" + result.getString("num"));
            // With no user name, both the name/phone row and the address row are hidden, not left
            // blank.
            if (!TextUtils.isEmpty(result.getString("userName"))) {
                tvNamePhone.setText(result.getString("userName") + "：" + result.getString("mobile"));
                tvAddress.setText(result.getString("address"));
            } else {
                tvNamePhone.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }
            // Overwrites the default, so the choice made by addCommit follows the record from here
            // on.
            deliverType = result.getString("deliverType");
            switch (deliverType) {
                case "1": //快递
                    llZhiQuType1.setVisibility(View.GONE);
                    llZhiQuType2.setVisibility(View.VISIBLE);
                    String expressName = result.getString("expressName");
                    String expressNo = result.getString("expressNo");
                    // An existing company means the order was already shipped: the saved values
                    // are shown and the button is relabelled, and a new commit sends the edited
                    // values through addExpressInfo again.
                    if (!TextUtils.isEmpty(expressName)) {
                        tvSelDelivery.setText(expressName);
                        etDelivery.setText(expressNo);
                        tvCommit.setText("更改发货");
                    }
                    break;
                case "2": //自提
                    llZhiQuType1.setVisibility(View.VISIBLE);
                    llZhiQuType2.setVisibility(View.GONE);
                    tvZhiQuType.setText("用户自取");
                    tvZhiQuText.setText("自取地址");
                    tvZhiQuDatetime.setText(result.getString("deliverTime"));
                    break;
                case "3": //配送
                    llZhiQuType1.setVisibility(View.VISIBLE);
                    llZhiQuType2.setVisibility(View.GONE);
                    tvZhiQuType.setText("商家自送");
                    tvZhiQuText.setText("配送时间");
                    tvZhiQuDatetime.setText(result.getString("deliverTime"));
                    break;
                default:
                    break;
            }

            // Corner radius of 10 pixels, applied as a bitmap transform below.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load("https://static.example/" + result.getString("coverImg"));
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            // The default icon is used while loading, when the URL is null and when loading fails.
            builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // createTime is parsed as milliseconds since the epoch and shown as year-month-day in
            // the device's default time zone.
            tvDatetime.setText(formatter.format(new Date(Long.parseLong(result.getString("createTime")))));
        });
    }

    /**
     * Both loading hooks are left empty, so no progress indicator is shown for these requests.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Covers a cancelled scan and a missing result intent, leaving the tracking field
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null)  {
                // The raw scanned text goes into the field, and the user can still edit it before
                // committing.
                etDelivery.setText(obj.originalValue);
            }
        }
    }

    /**
     * Both shipping paths end the same way: a toast, then the activity closes.
     */
    @Override
    public void addExpressInfoSuccess(String success) {
        runOnUiThread(() -> {
            showToast("发货成功");
            finish();
        });
    }

    @Override
    public void deliveryConfirmSuccess(String success) {
        runOnUiThread(() -> {
            showToast("发货成功");
            finish();
        });
    }

    @Override
    public void expressInfoSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // Entries are appended to the list already held by the adapter, so each call adds to
            // what is shown rather than replacing it.
            resultList.addAll(list);
            logisticsAdapter.setNewData(resultList);
            logisticsAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> data = resultList.get(position);
            });
        });
    }
}
