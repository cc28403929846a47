/*
 * Exercises the agency-service screens as the seeded enterprise user. open() starts the service
 * screen and returns only once its resultData list, read by reflection, has entries. A grid cell
 * opens the entrustment form with that service class, while the plain commit button opens the same
 * kind of form with no class. Other buttons lead to more activities and to organisation
 * registration. Accepted forms are checked through the stored businessNeeds or user rows; refused
 * forms must leave no row and keep the screen open.
 */
package io.dcloud.zhbf.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AddAgencyServiceActivity;
import io.dcloud.zhbf.activity.AgencyServiceActivity;
import io.dcloud.zhbf.activity.EnterpriseRegisterActivity;
import io.dcloud.zhbf.activity.MoreActivityActivity;
import io.dcloud.zhbf.activity.SelectAgencyServiceActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Agency services: the service-class grid opening the entrustment of the chosen service, the
 * entrustment without a class, joining the platform as an organisation, and more activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyServiceTest extends EnterpriseTestBase {

    private AgencyServiceActivity open() throws Exception {
        AgencyServiceActivity agency = start(AgencyServiceActivity.class, new Intent());
        // setAccessible lets the field be read whatever its access modifier.
        Field classes = AgencyServiceActivity.class.getDeclaredField("resultData");
        classes.setAccessible(true);
        waitFor(() -> {
            try {
                return !((List<?>) classes.get(agency)).isEmpty();
            } catch (IllegalAccessException e) {
                // A failed reflective read becomes an AssertionError, so the test fails rather
                // than the poll quietly returning false.
                throw new AssertionError(e);
            }
        });
        return agency;
    }

    /**
     * Fills all six text fields of the entrustment form; both entrustment screens use these ids,
     * and the tests blank one field afterwards to check refusal.
     */
    private static void fill(Activity form) {
        type(form, R.id.activity_add_agency_service_et_title, "寻求法律顾问");
        type(form, R.id.activity_add_agency_service_et_unit, "八方智能制造");
        type(form, R.id.activity_add_agency_service_et_area, "高新区");
        type(form, R.id.activity_add_agency_service_et_person, "王企");
        type(form, R.id.activity_add_agency_service_et_tel, "13700002000");
        type(form, R.id.activity_add_agency_service_et_info, "合同审查");
    }

    @Test
    public void aServiceChosenOnTheGridIsEntrustedWithItsClass() throws Exception {
        AgencyServiceActivity agency = open();
        assertEquals("机构服务", text(agency, R.id.tvTitle));
        GridView grid = agency.findViewById(R.id.activity_agency_service_noGV);
        assertEquals(45, grid.getAdapter().getCount());
        // Cell 8 is clicked with position and id both 8 and no view, and the screen it opens gets
        // "8" as a string serviceClass, titled 法律服务.
        grid.performItemClick(null, 8, 8);
        settle();
        SelectAgencyServiceActivity chosen = opened(agency, SelectAgencyServiceActivity.class);
        assertEquals("8", chosen.getIntent().getStringExtra("serviceClass"));
        assertEquals("法律服务", text(chosen, R.id.tvTitle));
        fill(chosen);
        click(chosen, R.id.activity_add_agency_service_tv_commit);
        waitFor(chosen::isFinishing);
        // The stored need maps the typed unit to entName, the person to corporatePerson and the
        // info to appealpoint, with serviceClass 8 from the grid.
        Map<String, Object> need = stored("businessNeeds", "title", "寻求法律顾问");
        assertEquals("8", need.get("serviceClass"));
        assertEquals("八方智能制造", need.get("entName"));
        assertEquals("王企", need.get("corporatePerson"));
        assertEquals("合同审查", need.get("appealpoint"));
    }

    @Test
    public void anEntrustmentWithoutAClassIsSubmittedAndOneWithAnEmptyFieldRefused() throws Exception {
        AgencyServiceActivity agency = open();
        click(agency, R.id.activity_agency_service_iv_commit);
        AddAgencyServiceActivity form = opened(agency, AddAgencyServiceActivity.class);
        fill(form);
        // Only the phone is blanked, so that one empty field causes the refusal, and no
        // businessNeeds row appears.
        type(form, R.id.activity_add_agency_service_et_tel, "");
        click(form, R.id.activity_add_agency_service_tv_commit);
        assertEquals("有必填项未填写", toast());
        assertNull(stored("businessNeeds", "title", "寻求法律顾问"));

        type(form, R.id.activity_add_agency_service_et_tel, "13700002000");
        click(form, R.id.activity_add_agency_service_tv_commit);
        waitFor(form::isFinishing);
        // A need sent from the plain commit button stores serviceClass as an empty string rather
        // than leaving it out.
        assertEquals("", stored("businessNeeds", "title", "寻求法律顾问").get("serviceClass"));
    }

    @Test
    public void anOrganisationJoinsThePlatformWithItsCompany() throws Exception {
        AgencyServiceActivity agency = open();
        click(agency, R.id.activity_agency_service_iv_activity);
        // The activities button is checked only by the class it starts; that screen is never
        // opened.
        assertEquals(MoreActivityActivity.class.getName(), shadowOf(agency).getNextStartedActivity().getComponent().getClassName());
        click(agency, R.id.activity_agency_service_iv_register);
        EnterpriseRegisterActivity register = opened(agency, EnterpriseRegisterActivity.class);
        assertEquals("机构注册", text(register, R.id.tvTitle));
        type(register, R.id.activity_enterprise_register_et_ent_name, "八方会计师事务所");
        type(register, R.id.activity_enterprise_register_et_ent_code, "91512099");
        type(register, R.id.activity_enterprise_register_et_name, "孙会计");
        type(register, R.id.activity_enterprise_register_et_password, "abc123");
        type(register, R.id.activity_enterprise_register_et_password2, "abc123");
        type(register, R.id.activity_enterprise_register_et_phone, "13700002099");
        click(register, R.id.activity_enterprise_register_tv_getCode);
        waitFor(() -> server.lastSmsCode("13700002099") != null);
        // The code typed is the one the test server last recorded for this phone, read only after
        // it shows up there.
        type(register, R.id.activity_enterprise_register_et_code, server.lastSmsCode("13700002099"));
        click(register, R.id.activity_enterprise_register_tv_register);
        waitFor(register::isFinishing);
        Map<String, Object> user = stored("user", "mobile", "13700002099");
        assertEquals("八方会计师事务所", user.get("entName"));
        assertEquals("91512099", user.get("entCode"));
        // Registration from the agency screen stores accountType "2" along with the typed company
        // name and code.
        assertEquals("2", user.get("accountType"));
    }

    @Test
    public void anEnterpriseRegistrationWithMismatchedPasswordsIsRefused() throws Exception {
        // enterType 1 turns the same register screen into the enterprise one, as its title shows.
        EnterpriseRegisterActivity register = start(EnterpriseRegisterActivity.class, new Intent().putExtra("enterType", 1));
        assertEquals("企业注册", text(register, R.id.tvTitle));
        type(register, R.id.activity_enterprise_register_et_ent_name, "八方电子");
        type(register, R.id.activity_enterprise_register_et_ent_code, "91512098");
        type(register, R.id.activity_enterprise_register_et_name, "周工");
        type(register, R.id.activity_enterprise_register_et_password, "abc123");
        type(register, R.id.activity_enterprise_register_et_password2, "abc124");
        type(register, R.id.activity_enterprise_register_et_phone, "13700002098");
        type(register, R.id.activity_enterprise_register_et_code, "123456");
        click(register, R.id.activity_enterprise_register_tv_register);
        // With everything filled but the passwords differing, the mismatch is reported and the
        // account is not created.
        assertEquals("两次输入密码不一致", toast());
        type(register, R.id.activity_enterprise_register_et_ent_code, "");
        click(register, R.id.activity_enterprise_register_tv_register);
        // The passwords still differ here, yet the required-field toast wins, so the empty-field
        // check runs before the password comparison.
        assertEquals("有必填项未填写", toast());
        assertFalse(register.isFinishing());
        assertNull(stored("user", "mobile", "13700002098"));
    }
}
