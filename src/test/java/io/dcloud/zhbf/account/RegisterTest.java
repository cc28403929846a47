/*
 * Checks registration: the login screen's register panel end to end from the my tab, its refusals
 * for missing fields, different passwords, a wrong code and an already registered phone; the
 * chooser that routes to enterprise or personal registration and saves its code picture; and the
 * personal form. Success is judged by the screen finishing and the record stored under NEW_PHONE,
 * and for the first flow also by the my tab showing the new user once the main activity is back.
 */
package io.dcloud.zhbf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.EnterpriseRegisterActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.PersonRegisterActivity;
import io.dcloud.zhbf.activity.RegisterSelectActivity;
import io.dcloud.zhbf.fragment.MyTabFragment;
import io.dcloud.zhbf.system.ConfigData;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration on the login screen, the registration chooser and personal registration. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTestBase {

    /**
     * A phone expected to have no record before a test; the refusal test checks that it still has
     * none afterwards.
     */
    private static final String NEW_PHONE = "13700002599";

    @Test
    public void registersWithAnSmsCodeAndTheMyTabShowsTheNewUser() throws Exception {
        MyTabFragment tab = myTab();
        tap(tab.getView().findViewById(R.id.fragment_my_tab_tv_login));
        // The login activity is built from the intent the tab started for a result, so it gets the
        // same extras as in the app.
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class,
                shadowOf(main.get()).getNextStartedActivityForResult().intent).setup().get();
        click(login, R.id.activity_new_login_tv_register);
        // Tapping register switches to the register panel, whose fields are the phone2 and pass2
        // variants.
        assertEquals(View.VISIBLE, login.findViewById(R.id.activity_new_login_ll_state_register).getVisibility());
        type(login, R.id.activity_new_login_et_phone2, NEW_PHONE);
        click(login, R.id.activity_new_login_tv_getCode);
        waitFor(() -> server.lastSmsCode(NEW_PHONE) != null);
        type(login, R.id.activity_new_login_et_code, server.lastSmsCode(NEW_PHONE));
        type(login, R.id.activity_new_login_et_pass2, "abc123");
        type(login, R.id.activity_new_login_et_rePass, "abc123");
        type(login, R.id.activity_new_login_et_invitation, "INV1");
        click(login, R.id.activity_new_login_tv_register_btn);
        waitFor(login::isFinishing);

        Map<String, Object> user = stored("user", "mobile", NEW_PHONE);
        assertEquals("abc123", user.get("password"));
        // realName must equal the phone number itself, and the user id the app now holds must be
        // the stored record's id, compared as strings.
        assertEquals(NEW_PHONE, user.get("realName"));
        assertEquals("INV1", user.get("inviteCode"));
        assertEquals(String.valueOf(user.get("userId")), ConfigData.getCurrentUser().getUserId());

        backToMain();
        View page = tab.getView();
        // The phone text is awaited because the tab shows the new user only after backToMain and
        // the user-info reload.
        waitFor(() -> NEW_PHONE.equals(((TextView) page.findViewById(R.id.fragment_my_tab_tv_phone)).getText().toString()));
        assertEquals("八方人", ((TextView) page.findViewById(R.id.fragment_my_tab_tv_username)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.fragment_my_tab_cl_shangjia).getVisibility());
    }

    @Test
    public void theRegisterFormRefusesMissingFieldsOtherPasswordsAWrongCodeAndAKnownPhone() throws Exception {
        // An empty Bundle gives the screen extras but no loginType.
        NewLoginActivity login = start(NewLoginActivity.class, new Intent().putExtras(new android.os.Bundle()));
        click(login, R.id.activity_new_login_tv_register);
        click(login, R.id.activity_new_login_tv_getCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_new_login_et_phone2, NEW_PHONE);
        type(login, R.id.activity_new_login_et_pass2, "abc123");
        type(login, R.id.activity_new_login_et_rePass, "abc123");
        click(login, R.id.activity_new_login_tv_register_btn);
        // Phone and both passwords are filled but the code is not, which is enough for the
        // required-fields toast.
        assertEquals("有必填项未填写", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_new_login_et_code, "000000");
        type(login, R.id.activity_new_login_et_rePass, "abc124");
        click(login, R.id.activity_new_login_tv_register_btn);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_new_login_et_rePass, "abc123");
        click(login, R.id.activity_new_login_tv_register_btn);
        // The wrong code is refused only after a reply, so the toast is awaited rather than
        // asserted at once.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.activity_new_login_et_phone2, CERTIFIED);
        click(login, R.id.activity_new_login_tv_getCode);
        waitFor(() -> server.lastSmsCode(CERTIFIED) != null);
        type(login, R.id.activity_new_login_et_code, server.lastSmsCode(CERTIFIED));
        click(login, R.id.activity_new_login_tv_register_btn);
        // Even with a correct code a phone that is already registered is refused, the screen stays
        // open, and the earlier wrong-code attempt left no record for NEW_PHONE.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(null, stored("user", "mobile", NEW_PHONE));
    }

    @Test
    public void theChooserOpensEnterpriseOrganisationOrPersonalRegistrationAndSavesItsCode() throws Exception {
        int[] entries = {R.id.activity_register_select_1, R.id.activity_register_select_2};
        // The first two entries open the same enterprise screen and differ only in enterType,
        // which is the index plus one, e.g. the second entry passes 2; the chooser finishes after
        // each.
        for (int i = 0; i < entries.length; i++) {
            RegisterSelectActivity chooser = start(RegisterSelectActivity.class, new Intent());
            click(chooser, entries[i]);
            EnterpriseRegisterActivity enterprise = opened(chooser, EnterpriseRegisterActivity.class);
            assertEquals(i + 1, enterprise.getIntent().getIntExtra("enterType", 0));
            assertTrue(chooser.isFinishing());
        }
        RegisterSelectActivity chooser = start(RegisterSelectActivity.class, new Intent());
        // A long press on the code picture asks before saving; confirm takes the dialog's positive
        // button.
        chooser.findViewById(R.id.activity_register_select_iv_code).performLongClick();
        assertEquals("是否保存图片到本地", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        confirm();
        // the code's bitmap reaches the gallery, which this host (no media store) refuses
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // The third entry opens personal registration and also finishes the chooser.
        click(chooser, R.id.activity_register_select_3);
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(PersonRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void personalRegistrationSendsTheNameAndAccountTypeThree() throws Exception {
        PersonRegisterActivity person = start(PersonRegisterActivity.class, new Intent());
        type(person, R.id.activity_person_register_et_phone, NEW_PHONE);
        type(person, R.id.activity_person_register_et_password, "abc123");
        type(person, R.id.activity_person_register_et_password2, "abc123");
        click(person, R.id.activity_person_register_tv_register);
        // The name is the missing field here; phone and both passwords alone are not enough.
        assertEquals("有必填项未填写", ShadowToast.getTextOfLatestToast());
        type(person, R.id.activity_person_register_et_name, "周个人");
        click(person, R.id.activity_person_register_tv_getCode);
        waitFor(() -> server.lastSmsCode(NEW_PHONE) != null);
        // After a code is sent the getCode view stops being clickable.
        assertFalse(person.findViewById(R.id.activity_person_register_tv_getCode).isClickable());
        type(person, R.id.activity_person_register_et_code, server.lastSmsCode(NEW_PHONE));
        click(person, R.id.activity_person_register_tv_register);
        waitFor(person::isFinishing);

        Map<String, Object> user = stored("user", "mobile", NEW_PHONE);
        assertNotNull(user);
        assertEquals("周个人", user.get("realName"));
        // accountType is stored as the string "3" for personal registration.
        assertEquals("3", user.get("accountType"));
        assertEquals("abc123", user.get("password"));
    }
}
