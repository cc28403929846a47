/*
 * Shows one monitoring record in a screen of text fields and can send the field values back as a
 * new monitoring entry. On setup the activity reads an "id" extra from its intent, then initData
 * creates two presenters: one loads the record for that id and, through findMonitorByIdSuccess,
 * copies each returned value into its matching field; the other receives the map built by
 * onCommit. onCommit first checks required fields through justInput and stops if any is empty.
 * Results arrive on callbacks that switch to the UI thread before touching views or finishing the
 * screen.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.mvp.addMonitor.AddMonitorPresenter;
import io.dcloud.zhbf.mvp.addMonitor.AddMonitorView;
import io.dcloud.zhbf.mvp.findMonitorById.FindMonitorByIdPresenter;
import io.dcloud.zhbf.mvp.findMonitorById.FindMonitorByIdView;
import io.dcloud.zhbf.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing both view interfaces lets one activity receive the save result and the loaded
 * record from the two separate presenters.
 */
public class MonitoringInfoActivity extends BaseActivity implements AddMonitorView,FindMonitorByIdView {

    Toolbar toolbar;
    TextView tvTitle;
    EditText et_00;
    EditText et_01;
    EditText et_02;
     EditText et_03;
     EditText et_04;
     EditText et_05;
     EditText et_06;
     EditText et_07;
     EditText et_08;
     EditText et_09;
    EditText et_10;
    EditText et_11;
    EditText et_12;
    EditText et_13;
    EditText et_14;
    EditText et_15;
    EditText et_16;
    EditText et_17;
    EditText et_18;
    EditText et_19;
    EditText et_19_1;
    EditText et_19_2;
    EditText et_20;
    EditText et_21;
    EditText et_21_1;
    EditText et_21_2;
    EditText et_22;
    EditText et_23;

    /**
     * The record id passed in the intent extras; it must be set before initData asks the lookup
     * presenter for the record.
     */
    private String  id;

    AddMonitorPresenter addMonitorPresenter;

    /**
     * Fields checked by justInput and made non-clickable in initView, addressed by position rather
     * than by name.
     */
    EditText etInputs[];
    /**
     * Positions 18 to 21 of etInputs are optional: with 28 inputs, for example, justInput checks
     * indices 0 to 17 and 22 to 27 only.
     */
    List<Integer> ignoreIndex = Arrays.asList(18,19,20,21);

    @Override
    public void initView() {
        // Expects the launching intent to carry extras with a string under "id".
        this.id = (getIntent().getExtras().getString("id"));
        setToolbar(toolbar, tvTitle, "监测");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();
        et_00.setClickable(false);
        // Turns off click handling on each input in etInputs, not only on et_00.
        for (int i = 0; i < etInputs.length; i++) {
            etInputs[i].setClickable(false);
        }
    }

    /**
     * Returns true when a required field is empty, after showing a toast, so callers treat true as
     * "stop"; it returns false only when every checked field has text.
     */
    private boolean justInput(){
        for (int i = 0; i < etInputs.length; i++) {
            if (ignoreIndex.contains(i)){
                continue;
            }
            // Whitespace-only text counts as filled, because isEmpty checks only for zero length.
            if (TextUtils.isEmpty(etInputs[i].getText().toString())){
                centerToast("有必填项未填写");
                return true;
            }
        }
        return false;
    }





    public void onSelectDate(View view){
    }



    TimePickerView pvTime;
    /**
     * Builds a picker that shows only year and month wheels, preselects defaultDate and limits the
     * choice to the range between startDate and endDate.
     */
    private TimePickerView getPvTime(Calendar defaultDate, Calendar startDate, Calendar endDate) {
        // The chosen date is written into whichever view opened the picker, so that view must be a
        // TextView or the cast fails.
        return new TimePickerView.Builder(this, (date,view) -> ((TextView) view).setText(getTimes(date)))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xff444444)
                .setContentSize(21)
                .setDate(defaultDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }


    /**
     * Formats a date as four-digit year and two-digit month; for instance the third month of a
     * year comes out as that year followed by "-03".
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        return format.format(date);


    }


    public void onCommit(View view){
        // Validation shows its own toast, so returning here is all that is needed to abort the
        // submission.
        if (justInput()){
            return;
        }
        // The entry is tied to the current user's entId, not to the id this screen was opened
        // with.
        T_User currentUser = ConfigData.getCurrentUser();
        HashMap<String,Object> map = new HashMap<>();
        map.put("entId",currentUser.getEntId());
        map.put("monthsStr",et_00.getText().toString());
        map.put("outputAmount",et_01.getText().toString());
        map.put("totalOutputAmount",et_02.getText().toString());
        map.put("outputRate",et_03.getText().toString());
        map.put("totalOutputRate",et_04.getText().toString());
        map.put("saleAmount",et_05.getText().toString());
        map.put("totalSaleAmount",et_06.getText().toString());
        map.put("saleRate",et_07.getText().toString());
        map.put("totalSaleRate",et_08.getText().toString());
        map.put("exitAmount",et_09.getText().toString());
        map.put("totalExitAmount",et_10.getText().toString());
        map.put("exitRate",et_11.getText().toString());
        map.put("totalExitRate",et_12.getText().toString());
        map.put("capacityRate",et_13.getText().toString());
        map.put("eletricQuantity",et_14.getText().toString());
        map.put("totalEletricQuantity",et_15.getText().toString());
        map.put("eletricRate",et_16.getText().toString());
        map.put("totalEletricRate",et_17.getText().toString());
        map.put("monthIncome",et_18.getText().toString());
        map.put("incomeAmount",et_19.getText().toString());
        map.put("monthIncomeRate",et_19_1.getText().toString());
        map.put("incomeRate",et_19_2.getText().toString());
        map.put("monthProfit",et_20.getText().toString());
        map.put("profitAmount",et_21.getText().toString());
        map.put("monthProfitRate",et_21_1.getText().toString());
        map.put("profitRate",et_21_2.getText().toString());
        // These two keys are always sent with empty values; no field on this screen supplies them.
        map.put("fixedAmount","");
        map.put("monthChangeAmount","");
        map.put("achievement",et_22.getText().toString());
        map.put("question",et_23.getText().toString());
        // The outcome is reported through addMonitorSuccess; there is no return value to check
        // here.
        addMonitorPresenter.addMonitor(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitoring_info;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The add presenter is kept in a field because onCommit uses it later, while the lookup
        // presenter is only needed for this one request.
        addMonitorPresenter = new AddMonitorPresenter();
        addMonitorPresenter.attachView(this);
        FindMonitorByIdPresenter findMonitorByIdPresenter  = new FindMonitorByIdPresenter();
        findMonitorByIdPresenter.attachView(this);
        // Sends the id read in initView, so this relies on initView having already run.
        findMonitorByIdPresenter.findMonitorById(id);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void addMonitorSuccess(String str) {
        // The presenter may call back from a background thread, so the toast and finish are posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                centerToast("填报成功");
                finish();
            }
        });
    }

    @Override
    public void findMonitorByIdSuccess(ExtendMap<String, Object> extendMap) {
        // Runs on the UI thread because it updates views; each field receives the value under the
        // same key that onCommit later sends it back with.
        runOnUiThread(() -> {
            et_00.setText(extendMap.getString("monthsStr"));
            et_01.setText(extendMap.getString("outputAmount"));
            et_02.setText(extendMap.getString("totalOutputAmount"));
            et_03.setText(extendMap.getString("outputRate"));
            et_04.setText(extendMap.getString("totalOutputRate"));
            et_05.setText(extendMap.getString("saleAmount"));
            et_06.setText(extendMap.getString("totalSaleAmount"));
            et_07.setText(extendMap.getString("saleRate"));
            et_08.setText(extendMap.getString("totalSaleRate"));
            et_09.setText(extendMap.getString("exitAmount"));
            et_10.setText(extendMap.getString("totalExitAmount"));
            et_11.setText(extendMap.getString("exitRate"));
            et_12.setText(extendMap.getString("totalExitRate"));
            et_13.setText(extendMap.getString("capacityRate"));
            et_14.setText(extendMap.getString("eletricQuantity"));
            et_15.setText(extendMap.getString("totalEletricQuantity"));
            et_16.setText(extendMap.getString("eletricRate"));
            et_17.setText(extendMap.getString("totalEletricRate"));
            et_18.setText(extendMap.getString("monthIncome"));
            et_19.setText(extendMap.getString("incomeAmount"));
            et_19_1.setText(extendMap.getString("monthIncomeRate"));
            et_19_2.setText(extendMap.getString("incomeRate"));
            et_20.setText(extendMap.getString("monthProfit"));
            et_21.setText(extendMap.getString("profitAmount"));
            et_21_1.setText(extendMap.getString("monthProfitRate"));
            et_21_2.setText(extendMap.getString("profitRate"));
            et_22.setText(extendMap.getString("achievement"));
            et_23.setText(extendMap.getString("question"));

        });

    }

}
