/*
 * Shows the detail of one withdrawal record, passed in as JSON text under the intent extra
 * "recordJson". initView parses that text into recordResult and styles the toolbar and status bar.
 * initData then reads fields from recordResult, so initView has to run first. Amounts are shown as
 * raw strings with a yuan sign in front, timestamps are millisecond values formatted as local
 * date-time text, and the status field decides which extra rows are filled.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现记录明细
 */
public class WithdrawalRecordInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_withdrawal_record_info_tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.activity_withdrawal_record_info_tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.activity_withdrawal_record_info_tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.activity_withdrawal_record_info_tv_balance)
    TextView tvBalance;
    @BindView(R.id.activity_withdrawal_record_info_tv_service_amount)
    TextView tvServiceAmount;
    @BindView(R.id.activity_withdrawal_record_info_tv_amount)
    TextView tvAmount;
    @BindView(R.id.activity_withdrawal_record_info_tv_status)
    TextView tvState;
    @BindView(R.id.activity_withdrawal_record_info_tv_datetime2_text)
    TextView tvDatetime2Text;
    @BindView(R.id.activity_withdrawal_record_info_tv_datetime2)
    TextView tvDatetime2;
    @BindView(R.id.activity_withdrawal_record_info_ll_checkDesc)
    LinearLayout llCheckDesc;
    @BindView(R.id.activity_withdrawal_record_info_tv_checkDesc)
    TextView tvCheckDesc;

    /**
     * Parsed record; null until initView runs.
     */
    private ExtendMap<String, Object> recordResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record_info;
    }

    @Override
    public void initView() {
        recordResult = ResponseParse.parseMapData(getIntent().getExtras().getString("recordJson"));
        setToolbar(toolbar,tvTitle,"提现记录明细");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String amount = recordResult.getString("applyAmount");
        tvTotalPrice.setText("￥" + amount);

        // One formatter serves all three timestamps, and each field is read as epoch milliseconds.
        // For example, "86400000" prints as 1970-01-02 00:00:00 on a device set to UTC, and a
        // non-numeric string makes Long.parseLong throw NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvDatetime.setText(simpleDateFormat.format(new Date(Long.parseLong(recordResult.getString("createTime")))));
        tvOrderNo.setText(recordResult.getString("serialNo"));

        tvBalance.setText("￥" + recordResult.getString("balance"));
        tvServiceAmount.setText("￥" + recordResult.getString("serviceAmount"));
        tvAmount.setText("￥" + recordResult.getString("amount"));


        // Status "0" means under review and fills no second time. "1" means completed and puts
        // receiveTime in the second time row under its layout label. "2" means failed: it relabels
        // that row as review time, fills it from checkTime and reveals the review-note row. Any
        // other value matches no case and leaves those views as laid out, and a null status makes
        // the String switch throw NullPointerException.
        switch (recordResult.getString("status")) {

            case "0":
                tvState.setText("审核中");
                break;

            case "1":
                tvState.setText("已完成");
                tvDatetime2.setText(simpleDateFormat.format(new Date(Long.parseLong(recordResult.getString("receiveTime")))));
                break;

            case "2":
                tvState.setText("已失败");

                tvDatetime2Text.setText("审核时间");
                tvDatetime2.setText(simpleDateFormat.format(new Date(Long.parseLong(recordResult.getString("checkTime")))));
                llCheckDesc.setVisibility(View.VISIBLE);
                tvCheckDesc.setText(recordResult.getString("checkDesc"));
                break;
        }
    }

}
