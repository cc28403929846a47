/*
 * Product detail screen. initView reads the extra id, initData attaches a
 * QueryFinancialProductsByIdPresenter and queries that id, and the success callback writes six
 * values from the returned map into the text views. tvCall reads the number back from
 * tvContactMobile, asks for confirmation in a dialog and opens the phone dialler with it. The
 * loading and error callbacks do nothing.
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
import io.dcloud.zhbf.mvp.queryFinancialProductsById.QueryFinancialProductsByIdPresenter;
import io.dcloud.zhbf.mvp.queryFinancialProductsById.QueryFinancialProductsByIdView;

/**
 * Shows one financial product fetched by the extra "id" and offers to dial its contact number.
 */
public class FinancialProductsActivity extends BaseActivity implements QueryFinancialProductsByIdView {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvFundClass;               // 资金类别
    TextView tvExploitingEntity;        // 开发主体
    TextView tvOfficeSpace;             // 办公地点
    TextView tvContacts;                // 联系人
    TextView tvContactMobile;           // 联系电话
    TextView tvIntro;                   // 产品简介

    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_products;
    }

    @Override
    public void initView() {
        // getExtras returns null when the intent has no extras, which makes this line throw. A
        // missing id key gives null, which is passed to the query as is.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "金融产品");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter lives only in this local variable. The query relies on the id field, which
        // only initView sets, so initView must have run first.
        QueryFinancialProductsByIdPresenter presenter = new QueryFinancialProductsByIdPresenter();
        presenter.attachView(this);
        presenter.queryFinancialProductsById(id);
    }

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
    public void queryFinancialProductsByIdSuccess(ExtendMap<String, Object> bean) {
        // Text views may only be changed on the UI thread, so the update is posted there whatever
        // thread the callback comes on.
        runOnUiThread(() -> {
            tvFundClass.setText(bean.getString("fundClass"));
            tvExploitingEntity.setText(bean.getString("exploitingEntity"));
            tvOfficeSpace.setText(bean.getString("officeSpace"));
            // The map key is contact, singular, although the view is named tvContacts.
            tvContacts.setText(bean.getString("contact"));
            tvContactMobile.setText(bean.getString("contactMobile"));
            tvIntro.setText(bean.getString("intro"));
        });
    }

    public void tvCall(View view) {
        // The number is read back from the view, so a tap before the query succeeds does nothing.
        String mobile = tvContactMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        // A null listener makes 取消 simply dismiss the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("拨号", (dialog, which) -> {
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialler with the number filled in, and the user still
            // places the call. The URI is "tel:" followed by the text read from tvContactMobile.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);
        });
        builder.show();
    }
}
