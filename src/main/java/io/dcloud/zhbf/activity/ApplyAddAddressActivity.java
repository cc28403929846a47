/*
 * Address form. initView fills the fields from the launching Intent's extras, and initData creates
 * and attaches both presenters. onSave validates the input, builds one request map and sends it
 * either as an add or as an update, depending on whether an "id" extra exists. Either presenter's
 * success callback leads to saved(). Errors are shown as toasts on the UI thread.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.addAddress.AddAddressPresenter;
import io.dcloud.zhbf.mvp.addAddress.AddAddressView;
import io.dcloud.zhbf.mvp.updateAddress.UpdateAddressPresenter;
import io.dcloud.zhbf.mvp.updateAddress.UpdateAddressView;

import java.util.HashMap;

/**
 * Adds a delivery address, or edits the one whose "id" and fields MyAddressAdapter passes in. The
 * region fields it was given go back unchanged. A saved address finishes with RESULT_OK.
 */
public class ApplyAddAddressActivity extends BaseActivity implements AddAddressView, UpdateAddressView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_apply_add_address_et_consignee)
    EditText etConsignee;
    @BindView(R.id.activity_apply_add_address_et_mobile)
    EditText etMobile;
    @BindView(R.id.activity_apply_add_address_et_address)
    EditText etAddress;
    @BindView(R.id.activity_apply_add_address_cb_default)
    CheckBox cbDefault;

    /**
     * This is the launching Intent's bundle, read in initView and again in onSave. It is
     * dereferenced without a null check, so the caller must always pass extras.
     */
    private Bundle extras;
    AddAddressPresenter addAddressPresenter;
    UpdateAddressPresenter updateAddressPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_add_address;
    }

    @Override
    public void initView() {
        extras = getIntent().getExtras();
        setToolbar(toolbar, tvTitle, extras.getString("title"));
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        etConsignee.setText(extras.getString("consignee"));
        etMobile.setText(extras.getString("mobile"));
        etAddress.setText(extras.getString("address"));
        // Only the string "1" checks the box. Any other value, or a missing key, leaves it
        // unchecked.
        cbDefault.setChecked("1".equals(extras.getString("isDefault")));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addAddressPresenter = new AddAddressPresenter();
        // Each presenter must be attached before onSave can call it, because it reports back
        // through this view.
        addAddressPresenter.attachView(this);
        updateAddressPresenter = new UpdateAddressPresenter();
        updateAddressPresenter.attachView(this);
    }

    @OnClick(R.id.activity_apply_add_address_tv_save)
    public void onSave(View view) {
        // The checks run in the order consignee, mobile, address, and only the first empty field
        // is reported. TextUtils.isEmpty tests length only, so text made of spaces passes.
        if (TextUtils.isEmpty(etConsignee.getText().toString())) {
            showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToast("请输入详细地址");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Each region key falls back to "" when absent, so a new address sends empty strings
        // rather than nulls.
        for (String key : new String[]{"provinceCode", "provinceName", "cityCode", "cityName", "areaCode", "areaName"}) {
            map.put(key, extras.getString(key, ""));
        }
        map.put("consignee", etConsignee.getText().toString());
        map.put("mobile", etMobile.getText().toString());
        map.put("address", etAddress.getText().toString());
        // This uses the same "1"/"0" encoding that initView reads.
        map.put("isDefault", cbDefault.isChecked() ? "1" : "0");
        // If the "id" extra is "12", the map gains id "12" and goes to updateAddress. If the id is
        // missing or empty, the map goes to addAddress without an id.
        if (TextUtils.isEmpty(extras.getString("id"))) {
            addAddressPresenter.addAddress(map);
        } else {
            map.put("id", extras.getString("id"));
            updateAddressPresenter.updateAddress(map);
        }
    }

    @Override
    public void addAddressSuccess(String result) {
        saved();
    }

    @Override
    public void updateAddressSuccess(String msg) {
        saved();
    }

    private void saved() {
        // runOnUiThread posts the block when called from another thread and runs it at once on the
        // main thread. The toast, the result and finish therefore always touch the UI from the
        // main thread.
        runOnUiThread(() -> {
            showToast("保存成功");
            // ApplySelAddressActivity reloads its list when it receives RESULT_OK for request code
            // 301.
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        // Errors from either presenter reach the user only as a toast, and the form stays open for
        // another try.
        runOnUiThread(() -> showToast(msg));
    }
}
