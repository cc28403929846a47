/*
 * Drives the certification screens against the stub server, logging in as one of the seeded users
 * before each flow. The states screen is checked for how each of its four rows labels and routes a
 * user's status. Each form is filled step by step, with submit pressed in between, so every
 * refusal toast is seen in the order the form checks its fields. After a successful submit the
 * test waits for the form to finish and then compares the record the server holds, so the form,
 * the photo upload and the saved fields are tested together.
 */
package io.dcloud.zhbf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.CommunityCertificationActivity;
import io.dcloud.zhbf.activity.MerchantsCertificationActivity;
import io.dcloud.zhbf.activity.MyCertificationActivity;
import io.dcloud.zhbf.activity.MyCertificationTypeActivity;
import io.dcloud.zhbf.activity.PropertyCertificationActivity;
import io.dcloud.zhbf.system.ConfigData;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My certification states and the resident, community-worker and property-staff forms. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends AccountTestBase {

    @Test
    public void theFourStatesShowAndOpenTheirFlows() throws Exception {
        // With PENDING the four rows read personal, merchant, property and community, in the order
        // of its seed comment: 待审核, 待审核, 已认证, 认证失败.
        logIn(PENDING);
        MyCertificationTypeActivity states = start(MyCertificationTypeActivity.class, new Intent());
        assertEquals("待审核", text(states, R.id.activity_my_certification_type_tv_text_1));
        assertEquals("待审核", text(states, R.id.activity_my_certification_type_tv_text_2));
        assertEquals("已认证", text(states, R.id.activity_my_certification_type_tv_text_3));
        assertEquals("认证失败", text(states, R.id.activity_my_certification_type_tv_text_4));
        // The iv_min marker shows on the certified row 3 and stays hidden on the pending row 1.
        assertEquals(android.view.View.VISIBLE, states.findViewById(R.id.activity_my_certification_type_iv_min_3).getVisibility());
        assertEquals(android.view.View.GONE, states.findViewById(R.id.activity_my_certification_type_iv_min_1).getVisibility());
        // A pending or certified row only toasts its state, while the failed community row opens
        // its form again.
        click(states, R.id.activity_my_certification_type_cl_1);
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        click(states, R.id.activity_my_certification_type_cl_3);
        assertEquals("已认证", ShadowToast.getTextOfLatestToast());
        click(states, R.id.activity_my_certification_type_cl_4);
        opened(states, CommunityCertificationActivity.class);

        // For an uncertified user every row opens its form, and the merchant form is told through
        // the addType extra that it is adding.
        logIn(NEW_RESIDENT);
        states = start(MyCertificationTypeActivity.class, new Intent());
        assertEquals("未认证", text(states, R.id.activity_my_certification_type_tv_text_1));
        click(states, R.id.activity_my_certification_type_cl_1);
        opened(states, MyCertificationActivity.class);
        click(states, R.id.activity_my_certification_type_cl_2);
        assertEquals("add", opened(states, MerchantsCertificationActivity.class).getIntent().getStringExtra("addType"));
        click(states, R.id.activity_my_certification_type_cl_3);
        opened(states, PropertyCertificationActivity.class);

        logIn(CERTIFIED);
        states = start(MyCertificationTypeActivity.class, new Intent());
        // Once the merchant role is certified, row 2 leads to BusinessCenterActivity instead of
        // the merchant form.
        click(states, R.id.activity_my_certification_type_cl_2);
        assertEquals(BusinessCenterActivity.class.getName(), org.robolectric.Shadows.shadowOf(states).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithNoCertificationStatusIsLoggedOut() throws Exception {
        // A stored user with no status is handled as an expired login: the screen toasts, finishes
        // and the current user's token is cleared.
        logIn(NO_STATUS);
        MyCertificationTypeActivity states = start(MyCertificationTypeActivity.class, new Intent());
        assertTrue(ShadowToast.showedToast("登录过期"));
        assertTrue(states.isFinishing());
        assertNull(ConfigData.getCurrentUser().getJwtToken());
    }

    @Test
    public void theResidentFormSendsAreaBuildingHomeAndIdPhotoForReview() throws Exception {
        // The form validates in this order: ID photo first, then area, then building.
        logIn(NEW_RESIDENT);
        MyCertificationActivity form = start(MyCertificationActivity.class, new Intent());
        type(form, R.id.activity_my_certification_et_name, "陈新居");
        type(form, R.id.activity_my_certification_et_phone, NEW_RESIDENT);
        type(form, R.id.activity_my_certification_et_unit, "3单元");
        type(form, R.id.activity_my_certification_et_doorplate, "302");
        ((RadioGroup) form.findViewById(R.id.activity_my_certification_rg_sex)).check(R.id.activity_my_certification_rb_sex2);
        ((RadioGroup) form.findViewById(R.id.activity_my_certification_rg_type)).check(R.id.activity_my_certification_rb_type3);
        // Sex button 2 and type button 3 are checked above, and they come back below as sex "1"
        // and authType "3".
        click(form, R.id.activity_my_certification_tv_commit);
        assertEquals("请上传证件图片", ShadowToast.getTextOfLatestToast());
        addPhoto(form, form.findViewById(R.id.activity_my_certification_iv_auth_image), uploaded(form, R.id.activity_my_certification_iv_auth_image));
        click(form, R.id.activity_my_certification_tv_commit);
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        // Picking a building before an area is refused with its own toast, apart from the area
        // check made at submit.
        click(form, R.id.activity_property_certification_tv_sel_building);
        assertEquals("请先选择小区", ShadowToast.getTextOfLatestToast());
        click(form, R.id.activity_property_certification_tv_sel_area);
        pick("一区");
        click(form, R.id.activity_my_certification_tv_commit);
        assertEquals("请选择楼栋", ShadowToast.getTextOfLatestToast());
        click(form, R.id.activity_property_certification_tv_sel_building);
        pick("2栋");
        click(form, R.id.activity_my_certification_tv_commit);
        // Nothing is read from the server until the form has finished.
        waitFor(form::isFinishing);

        Map<String, Object> user = stored("user", "mobile", NEW_RESIDENT);
        // 一区 is stored as area "4", and the building as the id of the 2栋 record, written as a
        // string.
        assertEquals("4", user.get("authArea"));
        assertEquals(String.valueOf(stored("building", "buildingNo", "2栋").get("id")), user.get("authBuilding"));
        assertEquals("3单元", user.get("authUnit"));
        assertEquals("302", user.get("authDoorplate"));
        // Sex button 2 maps to "1", while the property test, which leaves sex alone, stores "0".
        assertEquals("1", user.get("sex"));
        assertEquals("3", user.get("authType"));
        assertTrue(String.valueOf(user.get("authImage")).startsWith("upload/"));
        assertEquals("1", user.get("authStatus"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The default of true means this passes only if the form wrote false under
        // isCertificationFail in the csgx preferences.
        assertEquals(false, form.getSharedPreferences("csgx", Context.MODE_PRIVATE).getBoolean("isCertificationFail", true));
    }

    /** Once uploaded, the form loads the uploaded picture in place of the add icon. */
    private static BooleanSupplier uploaded(Activity form, int photo) {
        return () -> ((ImageView) form.findViewById(photo)).getDrawable() == null;
    }

    @Test
    public void theCommunityWorkerFormSendsTheIntroductionAndIdPhoto() throws Exception {
        // PENDING's community role had failed; this resubmits it and then checks that the row is
        // under review again.
        logIn(PENDING);
        CommunityCertificationActivity form = start(CommunityCertificationActivity.class, new Intent());
        type(form, R.id.activity_community_certification_et_name, "杨社工");
        type(form, R.id.activity_community_certification_et_phone, PENDING);
        // Without an introduction the form refuses with the required-fields toast before it looks
        // at the photo.
        click(form, R.id.activity_community_certification_tv_commit);
        assertEquals("请将必填项填写完整", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_community_certification_et_intro, "负责一区网格");
        click(form, R.id.activity_community_certification_tv_commit);
        assertEquals("请上传证件图片", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) form.findViewById(R.id.activity_community_certification_rg_sex)).check(R.id.activity_community_certification_rb_sex2);
        addPhoto(form, form.findViewById(R.id.activity_community_certification_iv_auth_image), uploaded(form, R.id.activity_community_certification_iv_auth_image));
        click(form, R.id.activity_community_certification_tv_commit);
        waitFor(form::isFinishing);

        // The record is found by user id, 2502 for PENDING. The community form sends type "1" and
        // an empty areaIds.
        Map<String, Object> auth = stored("auth", "userId", "2502");
        assertEquals("1", auth.get("authType"));
        assertEquals("杨社工", auth.get("authName"));
        assertEquals("1", auth.get("sex"));
        assertEquals("负责一区网格", auth.get("introduction"));
        assertEquals("", auth.get("areaIds"));
        assertTrue(String.valueOf(auth.get("authImg")).startsWith("upload/"));
        // the refused certification is under review again
        MyCertificationTypeActivity states = start(MyCertificationTypeActivity.class, new Intent());
        assertEquals("待审核", text(states, R.id.activity_my_certification_type_tv_text_4));
    }

    @Test
    public void thePropertyStaffFormSendsTheCommunitiesPickedAndTheCompany() throws Exception {
        logIn(NEW_RESIDENT);
        // A community-worker record is posted first for this user, so the test can check that the
        // property submission does not replace it.
        post("/zhbf_api/user/addOrUpdateAuth", "authType", "1", "authName", "陈社工");
        PropertyCertificationActivity form = start(PropertyCertificationActivity.class, new Intent());
        type(form, R.id.activity_property_certification_et_name, "陈物业");
        type(form, R.id.activity_property_certification_et_phone, NEW_RESIDENT);
        type(form, R.id.activity_property_certification_et_intro, "负责二区保洁");
        addPhoto(form, form.findViewById(R.id.activity_property_certification_iv_auth_image), uploaded(form, R.id.activity_property_certification_iv_auth_image));
        click(form, R.id.activity_property_certification_tv_commit);
        assertEquals("请选择负责小区", ShadowToast.getTextOfLatestToast());

        // The community picker lists two areas. Their order is read from the adapter, so the order
        // of the ticks does not depend on it.
        click(form, R.id.activity_property_certification_tv_sel_community);
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_the_repair_lv);
        assertEquals(2, areas.getAdapter().getCount());
        // 二区 ticked first, then 一区
        int second = "二区".equals(areas.getAdapter().getItem(0)) ? 0 : 1;
        areas.performItemClick(null, second, second);
        areas.performItemClick(null, 1 - second, 1 - second);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_the_repair_tv_ok));
        // Names are joined in tick order, and the ids follow the same order: 二区 is 2530 and 一区 is
        // 4, the area id the resident test stores.
        assertEquals("二区,一区", text(form, R.id.activity_property_certification_tv_sel_community));
        click(form, R.id.activity_property_certification_tv_commit);
        assertEquals("请选择所在物业公司", ShadowToast.getTextOfLatestToast());
        click(form, R.id.activity_property_certification_tv_sel_property);
        pick("安居物业");
        click(form, R.id.activity_property_certification_tv_commit);
        waitFor(form::isFinishing);

        Map<String, Object> auth = stored("auth", "authType", "2");
        assertEquals("2500", auth.get("userId"));
        assertEquals("2530,4", auth.get("areaIds"));
        assertEquals(String.valueOf(stored("company", "companyName", "安居物业").get("id")), auth.get("companyId"));
        // No sex was picked, so "0" is sent.
        assertEquals("0", auth.get("sex"));
        assertTrue(String.valueOf(auth.get("authImg")).startsWith("upload/"));
        // the community-worker submission before it stays a record of its own: both are under review
        assertEquals("陈社工", stored("auth", "authType", "1").get("authName"));
        // Both roles now read 待审核: row 3 for property and row 4 for community.
        MyCertificationTypeActivity states = start(MyCertificationTypeActivity.class, new Intent());
        assertEquals("待审核", text(states, R.id.activity_my_certification_type_tv_text_3));
        assertEquals("待审核", text(states, R.id.activity_my_certification_type_tv_text_4));
    }
}
