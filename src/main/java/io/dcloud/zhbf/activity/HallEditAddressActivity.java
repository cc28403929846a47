/*
 * Edits a delivery address: the name, telephone and address fields are prefilled from Intent
 * extras. onSave checks that each field is non-empty, in that order, and shows a toast for the
 * first empty one, then hands all three values to the presenter. On success it shows a toast and,
 * one second later, returns the entered values with result code 201 and closes. Errors from the
 * presenter are shown as toasts on the UI thread.
 */
package io.dcloud.zhbf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.saveUserAddress.SaveUserAddressPresenter;
import io.dcloud.zhbf.mvp.saveUserAddress.SaveUserAddressView;

public class HallEditAddressActivity extends BaseActivity implements SaveUserAddressView {
    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etTelephone;
    EditText etAddress;
    SaveUserAddressPresenter saveUserAddressPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_edit_address;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "编辑收货地址");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The launching Intent must carry extras; a missing key gives null, and setText then shows
        // the field empty.
        Bundle extras = getIntent().getExtras();
        String name = extras.getString("name");
        String telephone = extras.getString("telephone");
        String address = extras.getString("address");
        etName.setText(name);
        etTelephone.setText(telephone);
        etAddress.setText(address);
        saveUserAddressPresenter = new SaveUserAddressPresenter();
        // The view must be attached before onSave can trigger a request whose callbacks come back
        // to it.
        saveUserAddressPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    public void onSave(View view) {
        // TextUtils.isEmpty only checks length, so a name of a single space passes; only fully
        // empty fields are rejected.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etTelephone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToast("请输入收货地址");
            return;
        }
        // The values are read fresh from the fields at save time, not from the original extras.
        saveUserAddressPresenter.saveUserAddress(etName.getText().toString(),etTelephone.getText().toString(),etAddress.getText().toString());
    }

    @Override
    public void saveUserAddressSuccess(String msgId) {
        // The toast and the Handler must run on the main thread; a Handler created here attaches
        // to the main looper.
        runOnUiThread(()->{
            showToast("保存成功");
            // After 1000 ms the result is set and the screen closes, one second after the toast
            // appears.
            new Handler().postDelayed(()->{

                Bundle bundle = new Bundle();
                // The fields are read again when the delayed task runs, so the returned values are
                // the ones on screen at that moment.
                bundle.putString("name", etName.getText().toString());
                bundle.putString("telephone", etTelephone.getText().toString());
                bundle.putString("address", etAddress.getText().toString());

                // The launching Intent is reused, so putExtras overwrites its three keys with the
                // new values. The caller must look for result code 201 to pick them up.
                Intent intent = getIntent();
                intent.putExtras(bundle);
                setResult(201, intent);
                finish();
            },1000L);
        });

    }

}
