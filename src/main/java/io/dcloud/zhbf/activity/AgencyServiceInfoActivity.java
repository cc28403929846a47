/*
 * Shows the details of one service need. It reads an id from the launching intent, asks
 * QueryBusinessNeedsByIdPresenter for that record, and fills five text views from the returned map
 * on the UI thread. Any error shows a blocking dialog whose only button closes the screen.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.queryBusinessNeedsById.QueryBusinessNeedsByIdPresenter;
import io.dcloud.zhbf.mvp.queryBusinessNeedsById.QueryBusinessNeedsByIdView;

//机构服务详情页
public class AgencyServiceInfoActivity extends BaseActivity implements QueryBusinessNeedsByIdView {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvUnit;
    TextView tvArea;
    TextView tvPerson;
    TextView tvTel;
    TextView tvInfo;

    private String id;
    /**
     * The presenter is created and attached in initData, which uses the id read in initView.
     */
    QueryBusinessNeedsByIdPresenter queryBusinessNeedsByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_service_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with an "id" string. Without extras, bundle is
        // null and this line throws.
        id = bundle.getString("id");
        setToolbar(toolbar, tvTitle, "服务需求详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void queryBusinessNeedsByIdSuccess(ExtendMap<String, Object> result) {
        // Each text view shows one key of the result map: entName, areaName, corporatePerson,
        // contactMobile and appealpoint.
        runOnUiThread(() -> {

            tvUnit.setText(result.getString("entName"));
            tvArea.setText(result.getString("areaName"));
            tvPerson.setText(result.getString("corporatePerson"));
            tvTel.setText(result.getString("contactMobile"));
            tvInfo.setText(result.getString("appealpoint"));
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryBusinessNeedsByIdPresenter = new QueryBusinessNeedsByIdPresenter();
        queryBusinessNeedsByIdPresenter.attachView(this);
        // Sends the id read in initView. If initData ran first, the query would be sent with a
        // null id.
        queryBusinessNeedsByIdPresenter.queryBusinessNeedsById(id);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Whatever errorMsg says, the dialog shows the fixed no-permission text. It cannot be
        // cancelled, so the user can only leave through the button, which calls finish.
        runOnUiThread(() -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("您没有权限查看详情！");
            dialog.setCancelable(false);
            dialog.setPositiveButton("确定", (dialogInterface, i) -> {
                finish();
            });
            dialog.show();
        });
    }
}
