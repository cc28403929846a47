/*
 * Shows one financing project fetched by id. initView reads the id from the launching intent, and
 * initData attaches a QueryFundingModelByIdPresenter to this view and requests the record.
 * queryFundingModelByIdSuccess then copies the record's fields into the text views on the UI
 * thread. Tapping the contact number opens a confirmation dialog that hands the number to the
 * dialer.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.queryFundingModelById.QueryFundingModelByIdPresenter;
import io.dcloud.zhbf.mvp.queryFundingModelById.QueryFundingModelByIdView;

public class FinancingProjectActivity extends BaseActivity implements QueryFundingModelByIdView {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvProjectName;                // 项目名称
    TextView tvInvestableAmountStr;        // 可投资金额
    TextView tvInvestmentHorizonStr;    // 投资年限
    TextView tvCooperation;                // 对合作方要求
    TextView tvContacts;                // 联系人
    TextView tvContactMobile;            // 联系电话
    TextView tvIntro;                // 项目简介

    /**
     * Set in initView and read by initData, so the query depends on initView having run first.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financing_project;
    }

    @Override
    public void initView() {
        // Precondition: the launching intent must carry extras containing an "id" string.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "投融资项目");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The presenter is created per call and not kept in a field; its result comes back through
        // queryFundingModelByIdSuccess.
        QueryFundingModelByIdPresenter presenter = new QueryFundingModelByIdPresenter();
        presenter.attachView(this);
        presenter.queryFundingModelById(id);
    }

    /**
     * The loading and error callbacks leave the screen unchanged, so a failed query leaves the
     * fields as they were.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void queryFundingModelByIdSuccess(ExtendMap<String, Object> bean) {
        // The update is posted to the UI thread because views may only be changed there; each
        // field is read from the map by its key, for example "contact" fills tvContacts.
        runOnUiThread(() -> {
            tvProjectName.setText(bean.getString("projectName"));
            tvInvestableAmountStr.setText(bean.getString("investableAmountStr"));
            tvInvestmentHorizonStr.setText(bean.getString("investmentHorizonStr"));
            tvCooperation.setText(bean.getString("cooperation"));
            tvContacts.setText(bean.getString("contact"));
            tvContactMobile.setText(bean.getString("contactMobile"));
            tvIntro.setText(bean.getString("intro"));
        });
    }


    public void tvCall(View view) {
        // The number is read back from the view rather than stored, so it is whatever the success
        // callback last set, and a tap does nothing while the text is empty.
        String mobile = tvContactMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        builder.setNegativeButton("取消", null);
        // Only the positive button builds the intent; ACTION_DIAL with "tel:" plus the number
        // opens the dialer with the number filled in, and the user still places the call.
        builder.setPositiveButton("拨号", (dialog, which) -> {
            Intent intent = new Intent();
            //设置拨打电话的动作
            intent.setAction(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置拨打电话的号码
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);
        });
        //显示dialog对话框
        builder.show();

    }
}
