/*
 * Form screen whose only action is onCommit. The presenter is created in initData and attached to
 * this activity, so its success and error callbacks come back to the methods below. A successful
 * submit shows a toast and closes the screen. An error shows a toast and keeps the input for
 * another try.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.addBusinessNeeds.AddBusinessNeedsPresenter;
import io.dcloud.zhbf.mvp.addBusinessNeeds.AddBusinessNeedsView;
import io.dcloud.zhbf.tools.EditTextUtils;

import java.util.HashMap;

/**
 * 添加委托: submits a business need (title, company, area, contact person, phone and appeal, all
 * required) for the service class in serviceClass, empty when none was chosen.
 */
public class AddAgencyServiceActivity extends BaseActivity implements AddBusinessNeedsView {
    Toolbar toolbar;
    TextView tvTitle;
    EditText etTitle;
    EditText etUnit;
    EditText etArea;
    EditText etPerson;
    EditText etTel;
    EditText etInfo;

    /**
     * Sent as-is under "serviceClass", so an untouched form submits the empty string; subclasses
     * can see and set it.
     */
    protected String serviceClass = "";
    AddBusinessNeedsPresenter addBusinessNeedsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_agency_service;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我要提交");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must exist before onCommit runs, since onCommit calls it without a null check.
        addBusinessNeedsPresenter = new AddBusinessNeedsPresenter();
        addBusinessNeedsPresenter.attachView(this);
    }

    public void onCommit(View view) {
        // When EditTextUtils.isNulls reports the six fields as unfilled, a toast appears and
        // nothing is sent.
        if (EditTextUtils.isNulls(etTitle, etUnit, etArea, etPerson, etTel, etInfo)) {
            centerToast("有必填项未填写");
            return;
        }
        // The keys are the field names sent to the presenter, each value the field's current text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceClass", serviceClass);
        map.put("title", etTitle.getText().toString());
        map.put("entName", etUnit.getText().toString());
        map.put("areaName", etArea.getText().toString());
        map.put("corporatePerson", etPerson.getText().toString());
        map.put("contactMobile", etTel.getText().toString());
        map.put("appealpoint", etInfo.getText().toString());
        addBusinessNeedsPresenter.addBusinessNeeds(map);
    }

    @Override
    public void addBusinessNeedsSuccess(String result) {
        // runOnUiThread makes the toast and finish safe to call from any thread.
        runOnUiThread(() -> {
            centerToast("提交成功");
            finish();
        });
    }

    /**
     * Neither method shows anything, so the form stays usable while the request runs.
     */
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // The message is shown as it arrives, and the screen stays open.
        runOnUiThread(() -> showToast(errorMsg));
    }
}
