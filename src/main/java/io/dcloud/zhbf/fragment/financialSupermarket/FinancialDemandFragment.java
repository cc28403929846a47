/*
 * Collects a financing request from five text fields, sends it through AddFinancingNeedsPresenter,
 * and confirms success in a dialog. initData creates the presenter and attaches this fragment as
 * its view, so onCommit depends on initData having run first. onCommit first checks for a login
 * token, then checks that every field is filled, and only after both checks builds the request
 * map. The success callback switches to the UI thread, shows the dialog, and clears the form when
 * its button is pressed.
 */
package io.dcloud.zhbf.fragment.financialSupermarket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.addFinancingNeeds.AddFinancingNeedsPresenter;
import io.dcloud.zhbf.mvp.addFinancingNeeds.AddFinancingNeedsView;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;

public class FinancialDemandFragment extends BaseFragment implements AddFinancingNeedsView {
  @BindView(R.id.fragment_financial_demand_et_name)
  EditText etName;
  @BindView(R.id.fragment_financial_demand_et_tel)
  EditText etTel;
  @BindView(R.id.fragment_financial_demand_et_address)
  EditText etAddress;
  @BindView(R.id.fragment_financial_demand_et_money)
  EditText etMoney;
  @BindView(R.id.fragment_financial_demand_et_intro)
  EditText etIntro;
  AddFinancingNeedsPresenter addFinancingNeedsPresenter;

  @Override
  protected void initView(View view) {

  }

  @Override
  public int getRootLayout() {
    return R.layout.fragment_financial_demand;
  }

  @Override
  public void initData() {
    super.initData();
    addFinancingNeedsPresenter = new AddFinancingNeedsPresenter();
    addFinancingNeedsPresenter.attachView(this);

  }

  @OnClick(R.id.fragment_financial_demand_tv_commit)
  public void onCommit(View view) {
    // TextUtils.isEmpty treats both null and an empty token as not logged in, and in that case no
    // field is checked.
    if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
      showToast("请先登录");
    } else if (TextUtils.isEmpty(etName.getText().toString()) ||
        TextUtils.isEmpty(etTel.getText().toString()) ||
        TextUtils.isEmpty(etAddress.getText().toString()) ||
        TextUtils.isEmpty(etMoney.getText().toString()) ||
        TextUtils.isEmpty(etIntro.getText().toString())) {
      // Reached when any one of the five fields is empty. Whitespace-only text counts as filled,
      // since isEmpty checks only the length.
      showToast("有必填项未填");

    } else {
      T_User user = ConfigData.getCurrentUser();
      HashMap<String, Object> params = new HashMap<>();
      params.put("entName", user.getEntName());
      params.put("entCode", user.getEntCode());
      // Area, industry and legal person are sent as empty strings. The enterprise name and code
      // come from the logged-in user, not from the form.
      params.put("areaName", "");
      params.put("industryName", "");
      params.put("legalPerson", "");
      params.put("contactor", etName.getText().toString());
      params.put("contactMobile", etTel.getText().toString());
      params.put("address", etAddress.getText().toString());
      // The amount is sent as the raw text typed, with no parsing or numeric check here.
      params.put("financingAmount", etMoney.getText().toString());
      params.put("intro", etIntro.getText().toString());
      addFinancingNeedsPresenter.addFinancingNeeds(params);
    }
  }

  /**
   * The loading and error callbacks are empty, so a failed submit leaves the form as it was and
   * shows nothing from this fragment.
   */
  @Override
  public void showLoading(String tag) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(String msg) {

  }

  @Override
  public void addFinancingNeedsSuccess(String msg) {
    final Activity activity = getActivity();
    // getActivity returns null once the fragment is detached, and in that case the success dialog
    // is skipped.
    if (activity == null) {
      return;
    }
    // The dialog is built on the UI thread so that it works even if the presenter calls back from
    // another thread.
    activity.runOnUiThread(() -> {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("提示");
      builder.setMessage("提交成功");
      builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Fields are cleared only when the user presses the dialog button, so the entered data
          // stays visible until then.
          etName.setText("");
          etTel.setText("");
          etAddress.setText("");
          etMoney.setText("");
          etIntro.setText("");

        }
      });
      builder.show();
    });
  }
}
