/*
 * Shows the institution service screen: a non-scrolling grid of service categories loaded through
 * ServiceClassPresenter, plus three image buttons that open the register, more-activities and
 * submit screens. initView builds the adapter over resultData, and that list is shared with the
 * presenter callback. initData asks the presenter for the categories, and serviceClassSuccess
 * appends them and refreshes the grid. The adapter must exist before that callback runs, because
 * the callback calls notifyDataSetChanged on it. Tapping a cell forwards to
 * SelectAgencyServiceActivity with that cell's id and name.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.AgencyServiceAdapter;
import io.dcloud.zhbf.mvp.serviceClass.ServiceClassPresenter;
import io.dcloud.zhbf.mvp.serviceClass.ServiceClassView;
import io.dcloud.zhbf.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class AgencyServiceActivity extends BaseActivity implements ServiceClassView {
    Toolbar toolbar;
    TextView tvTitle;
    NoScrollGridView noServiceGV;

    private AgencyServiceAdapter agencyServiceAdapter = null;
    /**
     * The adapter holds this same list, so items added here show up after notifyDataSetChanged. In
     * this class the list is only appended to.
     */
    private List<ExtendMap<String, Object>> resultData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_service;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "机构服务");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        agencyServiceAdapter = new AgencyServiceAdapter(this, resultData);
        noServiceGV.setAdapter(agencyServiceAdapter);

        noServiceGV.setOnItemClickListener((parent, view, position, id) -> {
            ExtendMap<String, Object> tempMap = resultData.get(position);
            String serviceClass = tempMap.getString("serviceClass");
            String serviceName = tempMap.getString("serviceName");
            Bundle bundle = new Bundle();
            // Id and name come from the adapter by position. Joining the id with "" turns it into
            // a string, so an id of 5 is sent as "5".
            bundle.putString("serviceClass", agencyServiceAdapter.getDataId(position) + "");
            bundle.putString("serviceName", agencyServiceAdapter.getDataName(position));
            forward(SelectAgencyServiceActivity.class, bundle);
        });
    }

    /**
     * Click handler bound to the three image views. Ids it does not list fall through and do
     * nothing.
     */
    public void btnTo(View view) {
        switch (view.getId()) {
            case R.id.activity_agency_service_iv_register:          //入驻平台
                Bundle bundle = new Bundle();
                bundle.putInt("enterType", 2);
                forward(EnterpriseRegisterActivity.class, bundle);
                break;
            case R.id.activity_agency_service_iv_activity:          //更多活动
                forward(MoreActivityActivity.class);
                break;
            case R.id.activity_agency_service_iv_commit:            //我要提交
                forward(AddAgencyServiceActivity.class);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ServiceClassPresenter serviceClassPresenter = new ServiceClassPresenter();
        // attachView comes before serviceClass so that the result callback has a view to report
        // to.
        serviceClassPresenter.attachView(this);
        serviceClassPresenter.serviceClass();
    }

    /**
     * The loading and error callbacks do nothing, so a failed request leaves the grid empty with
     * no message.
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void serviceClassSuccess(List<ExtendMap<String, Object>> result) {
        // The list change and the refresh run together on the UI thread, so the grid never shows
        // the new items without being notified of them.
        runOnUiThread(() -> {
            resultData.addAll(result);
            agencyServiceAdapter.notifyDataSetChanged();
        });
    }
}
