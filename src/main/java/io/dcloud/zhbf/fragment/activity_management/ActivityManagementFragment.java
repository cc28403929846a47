/*
 * Shows organization records fetched through OrgInfoListPresenter in a NoScrollListview. initData
 * creates the presenter, attaches this fragment as its view and requests the list. The presenter
 * reports back through orgInfoListSuccess or showError, and both switch to the UI thread before
 * touching views.
 */
package io.dcloud.zhbf.fragment.activity_management;

import android.os.Bundle;
import android.view.View;

import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.ActivityManagementAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.orgInfoList.OrgInfoListPresenter;
import io.dcloud.zhbf.mvp.orgInfoList.OrgInfoListView;
import io.dcloud.zhbf.view.NoScrollListview;

import java.util.List;

public class ActivityManagementFragment extends BaseFragment implements OrgInfoListView {

  @BindView(R.id.activity_business_center_lv_activity)
  NoScrollListview lvActivity;

  /**
   * Defaults to "1" and is replaced by the "status" argument in initView. Only the exact string
   * "1" makes the adapter's last flag true; "2" or any other value gives false.
   */
  private String status = "1";

  OrgInfoListPresenter orgInfoListPresenter;

  @Override
  public void initData() {
    super.initData();
    orgInfoListPresenter = new OrgInfoListPresenter();
    orgInfoListPresenter.attachView(this);
    orgInfoListPresenter.orgInfoList("10", "1");
  }

  @Override
  public void orgInfoListSuccess(final List<ExtendMap<String, Object>> resultBean) {
    runOnUiThread(() -> {
      // A new adapter is built on every success, so each result replaces the rows shown before
      // instead of being added to them.
      lvActivity.setAdapter(new ActivityManagementAdapter(getActivity(), resultBean,false,(status.equals("1")?true:false)));
      lvActivity.setOnItemClickListener((parent, view, position, id) -> {
        // The row's "id" value is read by position from the same resultBean the adapter was built
        // with, so positions match the shown rows.
        String orgId = resultBean.get(position).getString("id");
        Bundle bundle = new Bundle();
        bundle.putString("id", orgId);
        bundle.putString("type", "9");
      });
    });
  }

  @Override
  public void showError(String e) {
    runOnUiThread(() -> {
      showToast(e);
    });
  }

  @Override
  public void showLoading(String msg) {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public int getRootLayout() {
    return R.layout.fragment_activity_management;
  }

  @Override
  protected void initView(View view) {

    // 取参
    status = getArguments().getString("status");
  }
}
