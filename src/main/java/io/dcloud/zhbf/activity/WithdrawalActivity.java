/*
 * Drives a withdrawal request screen. On start it fetches the balance, the per-method fee rates,
 * the minimum amount, a fixed fee floor and the rule text, and separately the saved card details;
 * each arrives in a callback that updates shared fields on the UI thread. A text watcher on the
 * amount input keeps a fee and arrival preview current, using the payout method chosen in
 * selPlayType through selectedRate. commitWithdrawal validates the form, computes the same fee,
 * asks for confirmation and hands a request map to the add presenter; on success the amount is
 * cleared and the balance fetched again.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.addWithdraw.AddWithdrawPresenter;
import io.dcloud.zhbf.mvp.addWithdraw.AddWithdrawView;
import io.dcloud.zhbf.mvp.queryBankCard.QueryBankCardPresenter;
import io.dcloud.zhbf.mvp.queryBankCard.QueryBankCardView;
import io.dcloud.zhbf.mvp.queryConfig.QueryConfigPresenter;
import io.dcloud.zhbf.mvp.queryConfig.QueryConfigView;
import io.dcloud.zhbf.tools.EditTextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

public class WithdrawalActivity extends BaseActivity implements QueryConfigView, QueryBankCardView, AddWithdrawView {
    Toolbar toolbar;
    TextView tvTitle;
    EditText etTotalPrice;
    TextView tvCanPrice;
    TextView tvPoundage;
    TextView tvAmountToTheAccount;
    LinearLayout llPlayType1;
    LinearLayout llPlayType2;
    LinearLayout llPlayType3;
    EditText etNameText;
    EditText etCardName;
    EditText etCardNumber;
    EditText etPhoneText;

    QueryConfigPresenter queryConfigPresenter;
    QueryBankCardPresenter queryBankCardPresenter;
    AddWithdrawPresenter addWithdrawPresenter;
    /**
     * All zero until queryConfigSuccess runs, so any positive amount typed before then counts as
     * over the balance.
     */
    private float balance = 0f;
    /**
     * The three rates are percentages; rateAmount is a fixed minimum fee in currency units.
     */
    private float cardRate = 0f, wxRate = 0f, zfbRate = 0f, curSelectRate = 0f, minAmount = 0f, rateAmount = 0f;
    private String ruleInfo = "";
    /**
     * Payout method 1, 2 or 3, one per option row; it picks the rate in selectedRate and is sent
     * as the request's type.
     */
    private int selectType = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "提现申请");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        SpannableString ss = new SpannableString("请输入要提现的金额");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTotalPrice.setHint(new SpannedString(ss));

        etTotalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Keep at most two decimal places
                if (temp.contains(".")) {
                    // split drops trailing empty parts, so "12." gives a single element and is
                    // left alone. "12.345" gives ["12","345"], and one character is cut from the
                    // end to leave "12.34".
                    String [] priceArr = temp.split("\\.");
                    if (priceArr.length > 1) {
                        if (priceArr[1].length() > 2) {
                            int length = priceArr[1].length() - 2;
                            CharSequence info = s.toString().subSequence(0, s.length() - length);
                            // This setText re-enters afterTextChanged with the trimmed text, which
                            // computes the preview; the outer call then carries on and computes it
                            // again. The cursor is moved to the end because setText resets it.
                            etTotalPrice.setText(info.toString());
                            etTotalPrice.setSelection(info.length());
                        }
                    }
                }
                // Reads the field rather than s, since the trimming above may have replaced the
                // text.
                String priceTemp = etTotalPrice.getText().toString();
                if (TextUtils.isEmpty(priceTemp)) {
                    tvPoundage.setText("手续费：￥0.0");
                    tvAmountToTheAccount.setText("到账金额：￥0.0");
                    return;
                }

                // A lone dot is stopped here before Float.parseFloat sees it; "5." and ".5" parse
                // to 5 and 0.5.
                if (priceTemp.equals(".")) {
                    tvPoundage.setText("手续费：￥0.0");
                    tvAmountToTheAccount.setText("到账金额：￥0.0");
                    return;
                }

                float totalPrice = Float.parseFloat(priceTemp);
                if (totalPrice == 0) {
                    tvPoundage.setText("手续费：￥0.0");
                    tvAmountToTheAccount.setText("到账金额：￥0.0");
                    return;
                }
                // Over the balance only an error is shown, and both labels keep their previous
                // values.
                if (totalPrice > balance) {
                  etTotalPrice.setError("超过可提现金额");
                  return;
                }
                // The selected rate is a percentage. The fixed rateAmount acts as a floor. Example: 200 at
                // 0.6 gives 1.2; with rateAmount 2 the fee is 2 and 198 arrives. With rateAmount 1
                // the fee is 1.20 and 198.80 arrives.
                float needPrice = totalPrice * (selectedRate() / 100);
                if (rateAmount > needPrice) {
                    // This branch prints raw float values, so a floor of 2 shows as 2.0.
                    tvPoundage.setText("手续费：￥" + rateAmount);
                    tvAmountToTheAccount.setText("到账金额：￥" + (totalPrice - rateAmount));
                } else {
                    // The fee is rounded half up to two places on its own, while the arrival
                    // amount is formatted from the unrounded difference. For example, 123.45 at
                    // 0.6 gives about 0.7407, shown as 0.74, and about 122.7093, shown as 122.71.
                    BigDecimal bd = new BigDecimal(needPrice);
                    bd = bd.setScale(2, RoundingMode.HALF_UP);

                    tvPoundage.setText("手续费：￥" + bd.toString());
                    DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    String arrivalAmount=decimalFormat.format(totalPrice-needPrice);//format 返回的是字符串
                    tvAmountToTheAccount.setText("到账金额：￥" + arrivalAmount);
                }

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both queries start at once and report back through queryConfigSuccess and
        // queryBankCardSuccess, which post their work with runOnUiThread. The add presenter is
        // only attached here and is first used when a withdrawal is confirmed.
        queryConfigPresenter = new QueryConfigPresenter();
        queryConfigPresenter.attachView(this);
        queryConfigPresenter.queryConfig();

        queryBankCardPresenter = new QueryBankCardPresenter();
        queryBankCardPresenter.attachView(this);
        queryBankCardPresenter.queryBankCard();
        addWithdrawPresenter = new AddWithdrawPresenter();
        addWithdrawPresenter.attachView(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }


    public void allWithdrawal(View view) {
        // The balance passes through the text watcher like typed input, so the preview updates;
        // Float's string form gives text such as "100.5" or "100.0".
        etTotalPrice.setText("" + balance);
    }

    public void toRecord(View view) {
        forward(WithdrawalRecordActivity.class);
    }

    public void selPlayType(View view) {
        // All three rows are reset first so that only the tapped one is highlighted; an unknown id
        // leaves none highlighted and selectType unchanged.
        llPlayType1.setBackgroundResource(R.mipmap.pay_bg);
        llPlayType2.setBackgroundResource(R.mipmap.pay_bg);
        llPlayType3.setBackgroundResource(R.mipmap.pay_bg);

        switch (view.getId()) {
            case R.id.activity_withdrawal_ll_play_type1:
                llPlayType1.setBackgroundResource(R.mipmap.pay_bg2);
                selectType = 1;
                break;
            case R.id.activity_withdrawal_ll_play_type2:
                llPlayType2.setBackgroundResource(R.mipmap.pay_bg2);
                selectType = 2;
                break;
            case R.id.activity_withdrawal_ll_play_type3:
                llPlayType3.setBackgroundResource(R.mipmap.pay_bg2);
                selectType = 3;
                break;
            default:
                break;
        }
        // Setting the same text again fires the watcher, so the preview is recomputed with the
        // newly chosen rate; setSelection puts the cursor back at the end.
        etTotalPrice.setText(etTotalPrice.getText().toString());
        etTotalPrice.setSelection(etTotalPrice.length());
    }

    /**
     * Any value other than 2 or 3, including the default 1, uses cardRate.
     */
    private float selectedRate() {
        if (selectType == 2) {
            return wxRate;
        }
        if (selectType == 3) {
            return zfbRate;
        }
        return cardRate;
    }

    public void theRules(View view) {

        //new出dialog对象
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        //定义Dialog的布局
        View outerView = LayoutInflater.from(this).inflate(R.layout.view_dialog_the_rules, null,false);
        //设置关闭按钮的监听
        outerView.findViewById(R.id.view_dialog_the_rules_iv_cha).setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        WebView webView = outerView.findViewById(R.id.view_dialog_the_rules_webview);
        // ruleInfo becomes the body markup; before the config arrives it is empty, giving an empty
        // page.
        StringBuffer content = new StringBuffer();
        content.append("<html xmlns=\"http://www.w3.org/1999/html\">\n");
        content.append("\t<body>\n");
        content.append(ruleInfo);
        content.append("</body>\n");
        content.append("</html>");
        webView.loadDataWithBaseURL(null, content.toString(), "text/html", "utf-8", null);

        alertDialog.setView(outerView);
        alertDialog.setCancelable(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog width is 80% of the screen width, e.g. 864 px on a 1080 px wide display.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }

    public void commitWithdrawal(View view) {
        // Checks run in order: the four form inputs, a missing or lone-dot amount, the minimum,
        // then the balance. The first failure shows a toast and stops.
        if (EditTextUtils.isNulls(etNameText, etCardName, etCardNumber, etPhoneText)) {
            showToast("请输入必填信息");
            return;
        }

        String priceTemp = etTotalPrice.getText().toString();
        if (TextUtils.isEmpty(priceTemp)) {
            showToast("请输入提现金额");
            return;
        }

        if (priceTemp.equals(".")) {
            showToast("请输入提现金额");
            return;
        }

        float totalPrice = Float.parseFloat(priceTemp);
        // With minAmount 10, an entry of 5 fails here; zero fails even when minAmount is 0.
        if (totalPrice == 0 || totalPrice < minAmount) {
            showToast("最低可提现金额为："+minAmount);
            return;
        }
        if (totalPrice > balance) {
            showToast("超过可提现金额");
            return;
        }

        // The button stays locked for two seconds whether the dialog is confirmed or cancelled.
        view.setClickable(false);
        new Handler().postDelayed(() -> view.setClickable(true), 2000);

        // Values are read from the inputs now, and the confirm lambda captures this map, so edits
        // made while the dialog is open are not sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", String.valueOf(selectType));
        map.put("bankName", etCardName.getText().toString());
        map.put("name", etNameText.getText().toString());
        map.put("phone", etPhoneText.getText().toString());
        map.put("cardNo", etCardNumber.getText().toString());
        // The amount goes out as the raw text, e.g. "50." as typed, not as the parsed float.
        map.put("applyAmount", etTotalPrice.getText().toString());

        // Same fee rule as the preview. serviceAmount holds a float such as 2.0 when the floor
        // applies, and a two-decimal string such as "0.74" otherwise.
        float needPrice = totalPrice * (selectedRate() / 100);
        if (rateAmount > needPrice) {
            map.put("serviceAmount", rateAmount);
        } else {
            BigDecimal bd = new BigDecimal(needPrice);
            bd = bd.setScale(2, RoundingMode.HALF_UP);
            map.put("serviceAmount", bd.toString());
        }

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("提示");
        dialog.setMessage("是否确认提现" + etTotalPrice.getText().toString() + "元");
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialogInterface, i) -> {

        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确认提现", (dialogInterface, i) -> {
            addWithdrawPresenter.addWithdraw(map);
        });
        dialog.show();
    }

    @Override
    public void queryBankCardSuccess(ExtendMap<String, Object> data) {
        runOnUiThread(() -> {
            // The four inputs are prefilled only when the response has entries; a null or empty
            // map leaves them as they are.
            if (data != null && data.size() > 0) {
                String name = data.getString("name");
                String bankName = data.getString("bankName");
                String cardNo = data.getString("cardNo");
                String phone = data.getString("phone");
                etNameText.setText(name);
                etCardName.setText(bankName);
                etCardNumber.setText(cardNo);
                etPhoneText.setText(phone);
            }

        });
    }

    @Override
    public void queryConfigSuccess(ExtendMap<String, Object> data) {
        runOnUiThread(() -> {
            // These values feed both the preview and commitWithdrawal; the preview text is not
            // recomputed here and picks them up on the next edit.
            balance = data.getFloat("balance");
            tvCanPrice.setText("可提现：￥"+balance);
            // config arrives as a string inside data and is parsed into its own map before the
            // rates are read.
            ExtendMap<String, Object> config = ResponseParse.parseMapData(data.getString("config"));

            cardRate = config.getFloat("cardRate");
            wxRate = config.getFloat("wxRate");
            zfbRate = config.getFloat("zfbRate");
            minAmount = config.getFloat("minAmount");
            rateAmount = config.getFloat("rateAmount");
            ruleInfo = config.getString("ruleInfo");

            // The hint is replaced with one showing the minimum, at the same 16sp size used in
            // initView.
            SpannableString ss = new SpannableString("最低提现金额为：￥"+minAmount+"元");//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            etTotalPrice.setHint(new SpannedString(ss));
        });
    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void addWithdrawSuccess(String data) {
        runOnUiThread(() -> {
            showToast("提现申请已提交");
            // Clearing the amount runs the watcher, which resets both labels to zero; the new
            // query then refreshes the balance.
            etTotalPrice.setText("");
            queryConfigPresenter.queryConfig();
        });
    }
}
