/*
 * Shows the current user's four certification statuses (personal real-name, enterprise service,
 * property company, community) and sends a tap on each row to the matching certification flow.
 * initView paints the rows from the locally stored user through initImageText. initData and
 * onRestart ask GetUserInfoPresenter for fresh user info, and getUserInfoSuccess saves that reply
 * through DbUserData and repaints. The four status strings stay in fields, so toCertification
 * decides between a toast and a new page without another lookup. Personal status uses the codes 0
 * to 3, while the other three statuses use -1 to 2.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.mvp.getUserInfo.GetUserInfoPresenter;
import io.dcloud.zhbf.mvp.getUserInfo.GetUserInfoView;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.system.DbUserData;

public class MyCertificationTypeActivity extends BaseActivity implements GetUserInfoView {

    Toolbar toolbar;
    TextView tvTitle;

    ImageView ivMin1;//个人实名认证状态
    ImageView ivMin2;//惠企服务认证状态
    ImageView ivMin3;//物业企业认证状态
    ImageView ivMin4;//社区认证状态
    TextView tvText1;//个人实名认证状态
    TextView tvText2;//惠企服务认证状态
    TextView tvText3;//物业企业认证状态
    TextView tvText4;//社区认证状态

    /**
     * The statuses start at their "not certified" codes, so a status that is never assigned makes
     * toCertification open that row's certification page.
     */
    private String authStatus = "0";//认证种类(0表示未认证，1表示认证中，2表示认证成功，3表示认证失败)
    private String serviceAuth = "-1";//惠企认证状态，(-1表示未认证，0表示认证中，1表示认证成功, 2表示认证失败)
    private String companyAuth = "-1";//物业认证状态，(-1表示未认证，0表示认证中，1表示认证成功, 2表示认证失败)
    private String communityAuth = "-1";//居委会认证状态，(-1表示未认证，0表示认证中，1表示认证成功, 2表示认证失败)

    /**
     * Created in initData; the null check in onRestart covers a restart before it exists.
     */
    GetUserInfoPresenter getUserInfoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certification_type;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我的认证");
        // Gives a white status bar with dark icons and keeps the content laid out below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Paints from the stored user; a later network reply repaints through getUserInfoSuccess.
        initImageText();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getUserInfoPresenter = new GetUserInfoPresenter();
        // Attached before the request, because the result comes back to this activity through
        // getUserInfoSuccess or showError.
        getUserInfoPresenter.attachView(this);
        getUserInfoPresenter.getUserInfo();
    }

    @Override
    protected void onRestart() {
        // Re-fetching when the user comes back from a certification page lets a newly submitted
        // status show up as pending.
        super.onRestart();
        if(getUserInfoPresenter != null){
            getUserInfoPresenter.getUserInfo();
        }
    }

    /**
     * 初始化认证状态
     * （认证种类(0表示未认证，1表示认证中，2表示认证成功，3表示认证失败)）
     * （-1表示未认证，0表示认证中，1表示认证成功, 2表示认证失败）
     */
    private void initImageText() {
        T_User t_user = ConfigData.getCurrentUser();
        // With no current user, getAuthStatus throws here and the screen closes without touching
        // stored data.
        try {
            authStatus = t_user.getAuthStatus();
        } catch (NullPointerException e) {
            finish();
            return;
        }
        // An empty or null personal status is treated as an expired login: the stored user is
        // replaced by an empty T_User and cleared, a "login expired" toast is shown, and the
        // screen closes.
        if (TextUtils.isEmpty(authStatus)) {
            DbUserData.setT_user(new T_User());
            DbUserData.clearUser();
            showToast("登录过期");
            finish();
            return;
        }
        // "0" means not certified, "1" pending review, "2" certified and "3" failed. Only "2"
        // shows the ivMin1 badge, and "0" and "3" share one text color. Any other value leaves the
        // row as it was.
        switch (authStatus) {
            case "0":
                ivMin1.setVisibility(View.GONE);
                tvText1.setText("未认证");
                tvText1.setTextColor(Color.parseColor("#f43530"));
                break;
            case "1":
                ivMin1.setVisibility(View.GONE);
                tvText1.setText("待审核");
                tvText1.setTextColor(Color.parseColor("#FD7238"));
                break;
            case "2":
                ivMin1.setVisibility(View.VISIBLE);
                tvText1.setText("已认证");
                tvText1.setTextColor(Color.parseColor("#44BE09"));
                break;
            case "3":
                ivMin1.setVisibility(View.GONE);
                tvText1.setText("认证失败");
                tvText1.setTextColor(Color.parseColor("#f43530"));
                break;
            default:
                break;
        }

        // The other three rows use codes one lower. For example, serviceAuth "1" shows the badge
        // and "certified" text, like authStatus "2" does for the personal row.
        serviceAuth = t_user.getServiceAuth();
        switch (serviceAuth) {
            case "-1":
                ivMin2.setVisibility(View.GONE);
                tvText2.setText("未认证");
                tvText2.setTextColor(Color.parseColor("#f43530"));
                break;
            case "0":
                ivMin2.setVisibility(View.GONE);
                tvText2.setText("待审核");
                tvText2.setTextColor(Color.parseColor("#FD7238"));
                break;
            case "1":
                ivMin2.setVisibility(View.VISIBLE);
                tvText2.setText("已认证");
                tvText2.setTextColor(Color.parseColor("#44BE09"));
                break;
            case "2":
                ivMin2.setVisibility(View.GONE);
                tvText2.setText("认证失败");
                tvText2.setTextColor(Color.parseColor("#f43530"));
                break;
            default:
                break;
        }

        // Same -1 to 2 mapping as the service row, applied to the property-company row.
        companyAuth = t_user.getCompanyAuth();
        switch (companyAuth) {
            case "-1":
                ivMin3.setVisibility(View.GONE);
                tvText3.setText("未认证");
                tvText3.setTextColor(Color.parseColor("#f43530"));
                break;
            case "0":
                ivMin3.setVisibility(View.GONE);
                tvText3.setText("待审核");
                tvText3.setTextColor(Color.parseColor("#FD7238"));
                break;
            case "1":
                ivMin3.setVisibility(View.VISIBLE);
                tvText3.setText("已认证");
                tvText3.setTextColor(Color.parseColor("#44BE09"));
                break;
            case "2":
                ivMin3.setVisibility(View.GONE);
                tvText3.setText("认证失败");
                tvText3.setTextColor(Color.parseColor("#f43530"));
                break;
            default:
                break;
        }

        // Same -1 to 2 mapping again, for the community row.
        communityAuth = t_user.getCommunityAuth();
        switch (communityAuth) {
            case "-1":
                ivMin4.setVisibility(View.GONE);
                tvText4.setText("未认证");
                tvText4.setTextColor(Color.parseColor("#f43530"));
                break;
            case "0":
                ivMin4.setVisibility(View.GONE);
                tvText4.setText("待审核");
                tvText4.setTextColor(Color.parseColor("#FD7238"));
                break;
            case "1":
                ivMin4.setVisibility(View.VISIBLE);
                tvText4.setText("已认证");
                tvText4.setTextColor(Color.parseColor("#44BE09"));
                break;
            case "2":
                ivMin4.setVisibility(View.GONE);
                tvText4.setText("认证失败");
                tvText4.setTextColor(Color.parseColor("#f43530"));
                break;
            default:
                break;
        }
    }

    /**
     * Picks the status field by the clicked row's id and compares it with the value from the last
     * initImageText run. Pending and certified statuses show a toast, and any other code opens the
     * certification form.
     */
    public void toCertification(View view) {
        Bundle bundle = new Bundle();
        ConfigData.getCurrentUser();
        switch (view.getId()) {
            case R.id.activity_my_certification_type_cl_1://个人实名认证
                // Personal row: "1" and "2" only toast, so "0", "3" and unknown values all open
                // MyCertificationActivity.
                if (authStatus.equals("1")) {
                    showToast("审核中");
                } else if (authStatus.equals("2")) {
                    showToast("已认证");
                } else {
                    forward(MyCertificationActivity.class);
                }
                break;
            case R.id.activity_my_certification_type_cl_2://惠企服务认证
                // Unlike the other rows, a certified service status opens BusinessCenterActivity,
                // and the form is opened with addType "add". This row is the only user of the
                // bundle.
                if (serviceAuth.equals("0")) {
                    showToast("审核中");
                } else if (serviceAuth.equals("1")) {
                    forward(BusinessCenterActivity.class);
                } else {
                    bundle.putString("addType", "add");
                    forward(MerchantsCertificationActivity.class, bundle);
                }
                break;
            case R.id.activity_my_certification_type_cl_3://物业认证
                if (companyAuth.equals("0")) {
                    showToast("审核中");
                } else if (companyAuth.equals("1")) {
                    showToast("已认证");
                } else {
                    forward(PropertyCertificationActivity.class);
                }
                break;
            case R.id.activity_my_certification_type_cl_4://社区认证
                if (communityAuth.equals("0")) {
                    showToast("审核中");
                } else if (communityAuth.equals("1")) {
                    showToast("已认证");
                } else {
                    forward(CommunityCertificationActivity.class);
                }
                break;
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getUserInfoSuccess(ExtendMap<String, Object> map) {
        // Hops to the UI thread because the views are updated. The current jwtToken is put into
        // the fetched map before it is serialized to JSON and stored, so the saved user keeps the
        // token next to the fresh fields.
        runOnUiThread(()->{
            map.put("jwtToken", ConfigData.getCurrentUser().getJwtToken());
            JSONObject jsonObject = new JSONObject(map);//user json
            DbUserData.setT_user(jsonObject.toString());
            initImageText();
        });
    }

    @Override
    public void showError(String error) {
        // Errors are shown as a toast on the UI thread.
        runOnUiThread(()-> showToast(error));
    }
}
