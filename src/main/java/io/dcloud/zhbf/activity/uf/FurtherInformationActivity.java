/*
 * Form for completing a person's profile. initData attaches three presenters and at once requests
 * the saved profile and the list of type options, whose replies arrive through the Success
 * callbacks or showError. Picker choices are kept twice, as display text in the field and as the
 * value sent: gender as "0"/"1", the type as an id looked up by list position, the birthday as a
 * hyphen string. onCommit requires every field filled, then sends those values with the free-text
 * fields and the current user's id. A returned saved profile fills the form and makes the commit
 * view invisible.
 */
package io.dcloud.zhbf.activity.uf;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.view.wheelview.ChangeDatePopwindow;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.getUnitedFrontType.GetUnitedFrontTypePresenter;
import io.dcloud.zhbf.mvp.getUnitedFrontType.GetUnitedFrontTypeView;
import io.dcloud.zhbf.mvp.getUserAuthInfo.GetUserAuthInfoPresenter;
import io.dcloud.zhbf.mvp.getUserAuthInfo.GetUserAuthInfoView;
import io.dcloud.zhbf.mvp.updateUserAuthInfo.UfUpdateUserAuthInfoPresenter;
import io.dcloud.zhbf.mvp.updateUserAuthInfo.UfUpdateUserAuthInfoView;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.view.dialog.PublicTheRepairDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 完善人员信息  页面
 */
public class FurtherInformationActivity extends BaseActivity implements UfUpdateUserAuthInfoView,GetUserAuthInfoView,GetUnitedFrontTypeView {


    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etGender;
    EditText etBirthday;
    EditText etPoliticsStatus;
    EditText etPhone;
    EditText etAddress;
    EditText etUnitedFrontType;
    EditText etWorkUnit;
    TextView tvCommit;

    private String birthdayStr = "";//出生日期
    private String genderStr = "";//性别
    private String genderType = "0";//性别（0=男，1=女）
    private String ufTypeStr = "";//统战人士类型
    private String ufTypeId = "";//统战人士类型id

    private String[] ufTypeArr = null;//统战人士类型集合
    /**
     * Raw type records in the same order as ufTypeArr, so a position picked from the dialog
     * indexes both; null until the types arrive.
     */
    private List<ExtendMap<String,Object>> ufTypeResult;

    UfUpdateUserAuthInfoPresenter ufUpdateUserAuthInfoPresenter;
    GetUserAuthInfoPresenter getUserAuthInfoPresenter;
    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "同心直通车");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).
                init();
    }

    public void selBirthday(View view) {
        ChangeDatePopwindow birthdayPopWin = new ChangeDatePopwindow(this);
        // Joins the parts with hyphens and no padding, e.g. year 1990, month 5, day 3 gives
        // "1990-5-3"; the same string goes to the field and to the request.
        birthdayPopWin.setBirthdayListener((year, month, day) -> {
            etBirthday.setText(year + "-" + month + "-" + day);
            birthdayStr = year + "-" + month + "-" + day;
        });
        birthdayPopWin.showAsDropDown(view);
    }


    public void selGender(View view) {
        PublicTheRepairDialog selGenderDialog = new PublicTheRepairDialog(this, "请选择性别", new String[]{"男", "女"});
        selGenderDialog.setSelTextCallback(genderStr -> {
            etGender.setText(genderStr);//性别
            this.genderStr = genderStr;
            // Any choice other than "男" maps to "1"; with the two options offered that means "女".
            if (genderStr.equals("男")){
                this.genderType = "0";
            }else {
                this.genderType = "1";
            }
        });
        selGenderDialog.show();
    }

    public void selUfType(View view) {
        // The array is built only when the type list arrives, so tapping before then just shows a
        // wait message.
        if (ufTypeArr == null){
            showToast("加载中，请稍候");
            return;
        }
        PublicTheRepairDialog selUnitedFrontTypeDialog = new PublicTheRepairDialog(this, "请选择统战人士类型", ufTypeArr);
        selUnitedFrontTypeDialog.setSelTextCallback2((position, ufTypeStr) -> {
            etUnitedFrontType.setText(ufTypeStr);
            this.ufTypeStr = ufTypeStr;
            // Position indexes ufTypeResult, whose order matches ufTypeArr, so picking the third
            // name stores the id from the third record.
            this.ufTypeId = ufTypeResult.get(position).getString("id");
            showToast(ufTypeArr[position]);
        });
        selUnitedFrontTypeDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ufUpdateUserAuthInfoPresenter = new UfUpdateUserAuthInfoPresenter();
        ufUpdateUserAuthInfoPresenter.attachView(this);
        getUserAuthInfoPresenter = new GetUserAuthInfoPresenter();
        getUserAuthInfoPresenter.attachView(this);
        getUserAuthInfoPresenter.getUserAuthInfo();
        GetUnitedFrontTypePresenter getUnitedFrontTypePresenter = new GetUnitedFrontTypePresenter();
        getUnitedFrontTypePresenter.attachView(this);
        getUnitedFrontTypePresenter.getUnitedFrontType();

    }

    @Override
    public void getUnitedFrontTypeSuccess(List<ExtendMap<String, Object>> result) {
        // Only fills the arrays and touches no views; once it has run, selUfType stops refusing.
        ufTypeResult = result;
        ufTypeArr = new String[result.size()];
        for (int i = 0; i <result.size(); i++) {
            ufTypeArr[i] = result.get(i).getString("name");
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    public void onCommit(View view) {
        // Only emptiness is checked; for gender, birthday and type the values sent come from the
        // fields set by the pickers or the loaded profile, not from the text shown.
        if (EditTextUtils.isNulls(etName,etGender,etBirthday, etPoliticsStatus, etPhone, etAddress, etUnitedFrontType, etWorkUnit)){
            showToast("请将必填项填写完整");
            return;
        }
        // Disabled for 3 seconds to block repeated submits, independent of when the reply comes.
        view.setEnabled(false);
        new Handler().postDelayed(()->{
            view.setEnabled(true);
        },3000);
        HashMap<String,Object> map = new HashMap<>();
        map.put("userId", ConfigData.getCurrentUser().getUserId());
        map.put("name", etName.getText().toString());
        // Sends the code, not the shown text: "男" goes as "0".
        map.put("gender", ""+this.genderType);
        map.put("birthday", birthdayStr);
        map.put("politicsStatus", etPoliticsStatus.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("area", etAddress.getText().toString()); //地址信息
        map.put("unitedFrontType", this.ufTypeId);//统战人士类型
        map.put("workUnit", etWorkUnit.getText().toString());

        ufUpdateUserAuthInfoPresenter.ufUpdateUserAuthInfo(map);
    }

    @Override
    public void ufUpdateUserAuthInfoSuccess(String result) {

        runOnUiThread(()->{
            centerToast("提交成功");
            new Handler().postDelayed(()->{
                finish();
            },1500);

        });

    }

    @Override
    public void getUserAuthInfoSuccess(ExtendMap<String, Object> result) {
        // Runs on the UI thread since it writes to views; a null result leaves the form empty and
        // the commit view visible.
        runOnUiThread(() ->{
            if (result != null){
                String name = result.getString("name");
                String gender = result.getString("gender");
                String birthday = result.getString("birthday");
                String politicsStatus = result.getString("politicsStatus");
                String phone = result.getString("phone");
                String area = result.getString("area");
                String unitedFrontType = result.getString("unitedFrontType");
                String unitedFrontText = result.getString("unitedFrontText");
                String workUnit = result.getString("workUnit");
                etName.setText(name);
                // Any gender code other than "0" is shown as "女".
                etGender.setText(gender.equals("0") ? "男" : "女");
                this.genderType = gender;
                this.genderStr = gender.equals("0") ? "男" : "女";
                etBirthday.setText(birthday);
                this.birthdayStr  = birthday;
                etPoliticsStatus.setText(politicsStatus);
                etPhone.setText(phone);
                etAddress.setText(area);
                etUnitedFrontType.setText(unitedFrontText);
                this.ufTypeStr = unitedFrontText;
                // Server text fills the field while the id is kept for submission, matching what
                // selUfType stores.
                this.ufTypeId = unitedFrontType;
                etWorkUnit.setText(workUnit);
                // Invisible rather than gone, so the layout keeps its space; an invisible view
                // takes no clicks, so with a profile already on file the form cannot be submitted
                // from here.
                tvCommit.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() ->{
            showToast(msg);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_further_information;
    }
}
