/*
 * Lets the user pick one of up to three ways to receive an order and returns that choice to the
 * activity that launched it. initView reads the launch extras and hides each option whose flag is
 * "0"; home delivery ("1") is preselected when it is offered. selType highlights the tapped
 * option, sets deliverType and rewrites the info line. For option "3" it also opens a date-time
 * picker through selectDatetime, which fills deliverTime. onCommit checks that the choice is
 * complete and sends back deliverType, deliverTime and the freight that applies, with result code
 * 3002.
 */
package io.dcloud.zhbf.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.view.dialog.DateTimeSelDialog;

public class ApplySelTheGoodsActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    TextView tvType1;
    TextView tvType2;
    TextView tvType3;
    TextView tvText;

    /**
     * Kept as the string passed in and parsed as a float each time it is shown, so the extra must
     * hold a number such as "0" or "8.5".
     */
    String freight = "0";
    /**
     * Empty means nothing is chosen yet, and onCommit refuses to finish in that state.
     */
    String deliverType = "";//1配送，2用户自取，3商家配送
    /**
     * Set only by the picker callback in selectDatetime, and required by onCommit only for option
     * "3".
     */
    String deliverTime = "";
    private String userTakeAddress = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_sel_the_goods;
    }

    @Override
    public void initView() {
        // The extras and the three flag strings are dereferenced directly, so the caller must
        // supply all of them.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        freight = bundle.getString("freight");
        String userTake = bundle.getString("userTake");
        String shopSend = bundle.getString("shopSend");
        String isDelivery = bundle.getString("isDelivery");

        userTakeAddress = bundle.getString("userTakeAddress");

        // "0" and "0.00" both parse to 0 and show the merchant-pays text; "8.5" shows a freight of
        // 8.5 yuan.
        if (Float.parseFloat(freight) == 0) {
            tvText.setText("运费由商家承担");
        } else {
            tvText.setText("运费：" + freight + "元");
        }
        // If home delivery is off, its button and the freight text are cleared. Otherwise option
        // "1" is preselected, so a commit with no tap returns "1".
        if (isDelivery.equals("0")) {
            tvType1.setVisibility(View.GONE);
            tvText.setText("");
        }else{
            deliverType = "1";
        }
        if (userTake.equals("0")) {
            tvType2.setVisibility(View.GONE);
        }
        if (shopSend.equals("0")) {
            tvType3.setVisibility(View.GONE);
        }
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * All three buttons are reset to the unselected style first, so only the tapped one ends up
     * highlighted.
     */
    public void selType(View view) {
        tvType1.setTextColor(Color.parseColor("#000000"));
        tvType2.setTextColor(Color.parseColor("#000000"));
        tvType3.setTextColor(Color.parseColor("#000000"));
        tvType1.setBackgroundResource(R.drawable.shape_new_get_code_btn2);
        tvType2.setBackgroundResource(R.drawable.shape_new_get_code_btn2);
        tvType3.setBackgroundResource(R.drawable.shape_new_get_code_btn2);
        switch (view.getId()) {
            case R.id.activity_apply_sel_the_goods_tv_type1:
                deliverType = "1";
                tvType1.setTextColor(Color.parseColor("#ffffff"));
                tvType1.setBackgroundResource(R.drawable.shape_new_login_btn);
                // The freight text is rebuilt here because the other two options overwrite tvText.
                if (Float.parseFloat(freight) == 0) {
                    tvText.setText("运费由商家承担");
                } else {
                    tvText.setText("运费：" + freight + "元");
                }
                break;
            case R.id.activity_apply_sel_the_goods_tv_type2:
                deliverType = "2";
                tvType2.setTextColor(Color.parseColor("#ffffff"));
                tvType2.setBackgroundResource(R.drawable.shape_new_login_btn);
                tvText.setText("自取地址：" + userTakeAddress);
                break;
            case R.id.activity_apply_sel_the_goods_tv_type3:
                // The picker opens right away. Any earlier deliverTime stays until a new time is
                // picked.
                deliverType = "3";
                tvType3.setTextColor(Color.parseColor("#ffffff"));
                tvType3.setBackgroundResource(R.drawable.shape_new_login_btn);
                tvText.setText("");
                selectDatetime("配送时间");
                break;
        }
    }

    /**
     * The callback shows the start time but stores the end time in deliverTime, and onCommit
     * returns that end time.
     */
    public void selectDatetime(String title) {
        DateTimeSelDialog dialog = new DateTimeSelDialog(ApplySelTheGoodsActivity.this, "请选择" + title);
        dialog.setSelTextCallback((startDatetime, endDatetime) -> {
            tvText.setText(title + "：" + startDatetime);
            deliverTime = endDatetime;
        });
        dialog.show();
    }

    public void onCommit(View view) {
        if (TextUtils.isEmpty(deliverType)) {
            showToast("请选择收货方式");
            return;
        }
        // For option "3" with no time chosen, the picker is reopened instead of committing.
        if (deliverType.equals("3") && TextUtils.isEmpty(deliverTime)) {
            showToast("请选择配送时间");
            selectDatetime("配送时间");
            return;
        }
        Bundle bundle = new Bundle();
        // Only option "1" carries the real freight. Options "2" and "3" always return "0".
        switch (deliverType){
            case "1":
                bundle.putString("freight", freight);
                break;
            case "2":
            case "3":
                bundle.putString("freight", "0");
        }
        bundle.putString("deliverType", deliverType);
        bundle.putString("deliverTime", deliverTime);
        // The launching intent is reused, so its original extras travel back with the new keys.
        Intent intent = getIntent();
        intent.putExtras(bundle);
        // The caller must check for 3002 to read this result.
        setResult(3002, intent);
        finish();
    }

}
