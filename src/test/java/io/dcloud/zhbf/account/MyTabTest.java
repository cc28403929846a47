/*
 * Exercises the my tab fragment hosted in the main activity: what it draws for users with
 * different certification and role flags, the avatar upload, logging out and cancelling the
 * account, clearing the cache, the version check and where each entry row leads. Most tests begin
 * with openAs, which logs in, takes the tab and waits until the name and both role rows match the
 * current user, so later assertions don't race the asynchronous user-info load. The tab field is
 * reassigned on every myTab call, and view and shown read from whichever tab was taken last.
 */
package io.dcloud.zhbf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AboutMyActivity;
import io.dcloud.zhbf.activity.AlterPasswordActivity;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.FeedBackActivity;
import io.dcloud.zhbf.activity.LinkClientActivity;
import io.dcloud.zhbf.activity.MyCertificationTypeActivity;
import io.dcloud.zhbf.activity.MyCollectActivity;
import io.dcloud.zhbf.activity.MyNotificationActivity;
import io.dcloud.zhbf.activity.MyOrderActivity;
import io.dcloud.zhbf.activity.MyTheRepairActivity;
import io.dcloud.zhbf.activity.NeighborhoodEditActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.PropertyPublicRepairActivity;
import io.dcloud.zhbf.activity.ResidentsDemandsActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity2;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.fragment.MyTabFragment;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.system.DbUserData;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The my tab inside MainActivity: profile, avatar, logging out, cache, update check, entries. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AccountTestBase {

    /**
     * Replaced by each openAs or myTab call; a test that rebuilds the tab must reassign this
     * before reading views again.
     */
    private MyTabFragment tab;

    private View view(int id) {
        // getView is null until the fragment has created its view, so these helpers work only on a
        // tab whose view exists.
        return tab.getView().findViewById(id);
    }

    private String shown(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The my tab of the logged-in user, once its user info is drawn (the role entries set). */
    private void openAs(String phone, String name) throws Exception {
        logIn(phone);
        tab = myTab();
        // Only the exact string "1" makes the merchant row expected VISIBLE; with the literal on
        // the left, a null serviceAuth simply means GONE instead of throwing.
        boolean merchant = "1".equals(ConfigData.getCurrentUser().getServiceAuth());
        // All three conditions must hold together: the name can be drawn before the role rows
        // update, e.g. a user with serviceAuth "1" would match on the name while the merchant row
        // is still GONE. companyAuth decides the repair row the same way.
        waitFor(() -> name.equals(shown(R.id.fragment_my_tab_tv_username))
                && view(R.id.fragment_my_tab_view_shangjia).getVisibility() == (merchant ? View.VISIBLE : View.GONE)
                && view(R.id.fragment_my_tab_cl_baoxiu).getVisibility() == ("1".equals(ConfigData.getCurrentUser().getCompanyAuth()) ? View.VISIBLE : View.GONE));
    }

    @Test
    public void theProfileBadgeAndRoleEntriesFollowTheUsersCertification() throws Exception {
        openAs(CERTIFIED, "刘认证");
        assertEquals(CERTIFIED, shown(R.id.fragment_my_tab_tv_phone));
        assertEquals(View.VISIBLE, view(R.id.fragment_my_tab_iv_renzheng).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.fragment_my_tab_iv_head).getVisibility());
        // For the certified user each of the three role rows checked here must be visible.
        for (int id : new int[]{R.id.fragment_my_tab_cl_shangjia, R.id.fragment_my_tab_cl_baoxiu, R.id.fragment_my_tab_cl_jumin_suqiu}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }

        // The second openAs logs in the pending user and reassigns tab, so these checks read that
        // user's layout: the badge is INVISIBLE, not GONE, the merchant and demands rows are GONE
        // and the repair row stays visible.
        openAs(PENDING, "八方人");
        assertEquals(View.INVISIBLE, view(R.id.fragment_my_tab_iv_renzheng).getVisibility());
        assertEquals(View.GONE, view(R.id.fragment_my_tab_cl_shangjia).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.fragment_my_tab_cl_baoxiu).getVisibility());
        assertEquals(View.GONE, view(R.id.fragment_my_tab_cl_jumin_suqiu).getVisibility());
    }

    @Test
    public void aFailedCertificationIsToldOnceAndOnlyOnce() throws Exception {
        openAs(FAILED, "八方人");
        // The certification dialog comes only after the user-info reply, so the wait covers both
        // its creation and its showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_certification_tv_goto));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Baseline count of dialogs shown so far; a second certification dialog would raise it.
        int shown = ShadowDialog.getShownDialogs().size();
        // back on the tab the user info comes again (and replaces the stored user), the dialog not
        T_User user = ConfigData.getCurrentUser();
        // Blanking realName in the stored user makes the next user-info reply observable: the wait
        // below ends only when the name is filled in again, so the reload has happened before the
        // dialog count is compared.
        user.setRealName("");
        DbUserData.setT_user(user);
        backToMain();
        waitFor(() -> "黄未过".equals(ConfigData.getCurrentUser().getRealName()));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aPickedPictureIsUploadedAsTheAvatar() throws Exception {
        tab = myTab();
        // logged out, the avatar asks for a login first
        tap(view(R.id.fragment_my_tab_fl_head));
        // The login screen is started for a result, so it is taken with
        // getNextStartedActivityForResult; with 0 as the getIntExtra default, a missing loginType
        // fails the check.
        ShadowActivity.IntentForResult login = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(NewLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.intent.getIntExtra("loginType", 0));

        openAs(NEW_RESIDENT, "八方人");
        // addPhoto drives the pick and upload from the avatar frame and returns once the success
        // toast is seen.
        addPhoto(main.get(), view(R.id.fragment_my_tab_fl_head), () -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));

        // String.valueOf turns a missing userLogo into "null", which fails the upload/ prefix
        // check instead of throwing.
        String logo = String.valueOf(stored("user", "mobile", NEW_RESIDENT).get("userLogo"));
        assertTrue(logo.startsWith("upload/"));
        assertEquals(logo, ConfigData.getCurrentUser().getUserLogo());
        assertEquals(View.VISIBLE, view(R.id.fragment_my_tab_iv_head).getVisibility());
    }

    @Test
    public void logsOutHereOrByCancellingTheAccountAtTheStandIn() throws Exception {
        openAs(CERTIFIED, "刘认证");
        tap(view(R.id.fragment_my_tab_ll_logout));
        // Accepts either a null or an empty token as logged out: a null becomes "null" through
        // valueOf and then "" after replace.
        assertEquals("", String.valueOf(ConfigData.getCurrentUser().getJwtToken()).replace("null", ""));
        assertEquals(View.VISIBLE, view(R.id.fragment_my_tab_tv_login).getVisibility());
        assertEquals(View.GONE, view(R.id.fragment_my_tab_tv_username).getVisibility());
        assertEquals(View.GONE, view(R.id.fragment_my_tab_cl_shangjia).getVisibility());
        // logged out, the entries ask for a login
        tap(view(R.id.fragment_my_tab_cl_my_order));
        // The order and collect entries show different toast texts, so each is asserted right
        // after its own tap; neither may start an activity, as the null next intent confirms.
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        tap(view(R.id.fragment_my_tab_cl_my_collect));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        openAs(NEW_RESIDENT, "八方人");
        // Cancelling asks in a dialog first; only its confirm button goes on, after which the
        // server's record must have no jwtToken and the tab shows its login text again.
        tap(view(R.id.fragment_my_tab_cl_cancelled));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_the_cancellation_tv_confirm));
        waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(stored("user", "mobile", NEW_RESIDENT).get("jwtToken"));
        assertEquals(View.VISIBLE, view(R.id.fragment_my_tab_tv_login).getVisibility());
    }

    @Test
    public void clearsTheCacheOnceConfirmed() throws Exception {
        tab = myTab();
        // A real file under the cache directory proves the clearing; mkdirs and createNewFile must
        // both succeed, or the emptiness check at the end could pass without anything to clear.
        File cached = new File(main.get().getCacheDir(), "glide/img.0");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        tap(view(R.id.fragment_my_tab_cl_clear_cache));
        confirm();
        assertEquals("已清除应用缓存", ShadowToast.getTextOfLatestToast());
        // list() returns the entries directly under the cache dir, so the glide subdirectory
        // itself must be gone too for the length to be 0.
        assertEquals(0, main.get().getCacheDir().list().length);
    }

    @Test
    public void aNewerVersionAtTheStandInIsOfferedAndDownloadedFromIt() throws Exception {
        // the stand-in's version is the app's own: nothing is offered
        openAs(NEW_RESIDENT, "八方人");
        // the avatar's reply (asked for just before the version) is in
        waitFor(() -> view(R.id.fragment_my_tab_iv_head).getVisibility() == View.VISIBLE);
        // settle lets queued work run, so a version dialog that was coming would already be
        // showing before its absence is asserted.
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // Raises the server's version record to the app's own code plus one, e.g. 2 when the
        // installed code is 1; the fresh tab taken next repeats the check and now finds a newer
        // version.
        server.records("version").get(0).put("version", AboutMyActivity.getAppVersionCode(main.get()) + 1);
        tab = myTab();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The offer's message is read from the framework message view inside the AlertDialog.
        assertEquals("首个版本", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        tap(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download is opened with an ACTION_VIEW intent on the test server's own port, so the
        // expected URL is built from server.port().
        assertEquals("http://127.0.0.1:" + server.port() + "/app/zhbf.apk", download.getDataString());

        // a required update stays offered after its download is opened
        server.records("version").get(0).put("status", "1");
        tab = myTab();
        // Waiting for a dialog other than offer makes sure the required-update dialog is a new
        // instance and not the one already tapped.
        waitFor(() -> ShadowDialog.getLatestDialog() != offer);
        AlertDialog required = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(required.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main.get()).getNextStartedActivity().getAction());
        // With status "1" the positive button still starts the download, but the dialog stays
        // showing afterwards.
        assertTrue(required.isShowing());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        openAs(CERTIFIED, "刘认证");
        // Each row holds the view id and the expected activity, optionally followed by an extra
        // name and its expected string value. The certified user makes all three role rows visible
        // and tappable.
        Object[][] entries = {
                {R.id.fragment_my_tab_cl_my_renzheng, MyCertificationTypeActivity.class},
                {R.id.fragment_my_tab_cl_my_fabu, NeighborhoodEditActivity.class},
                {R.id.fragment_my_tab_cl_my_baoming, MyOrderActivity.class, "orderType", "1"},
                {R.id.fragment_my_tab_cl_my_order, MyOrderActivity.class, "orderType", "2"},
                {R.id.fragment_my_tab_cl_my_baoxiu, MyTheRepairActivity.class},
                {R.id.fragment_my_tab_cl_my_collect, MyCollectActivity.class},
                {R.id.fragment_my_tab_cl_notification, MyNotificationActivity.class},
                {R.id.fragment_my_tab_cl_alter_pass, AlterPasswordActivity.class, "phone", CERTIFIED},
                {R.id.fragment_my_tab_cl_feedback, FeedBackActivity.class},
                {R.id.fragment_my_tab_cl_about, AboutMyActivity.class},
                {R.id.fragment_my_tab_cl_link_client, LinkClientActivity.class},
                {R.id.fragment_my_tab_cl_my_private, UserAndPrivateActivity.class},
                {R.id.fragment_my_tab_cl_my_private2, UserAndPrivateActivity2.class},
                {R.id.fragment_my_tab_cl_shangjia, BusinessCenterActivity.class},
                {R.id.fragment_my_tab_cl_baoxiu, PropertyPublicRepairActivity.class},
                {R.id.fragment_my_tab_cl_jumin_suqiu, ResidentsDemandsActivity.class}};
        for (Object[] entry : entries) {
            tap(view((Integer) entry[0]));
            // getNextStartedActivity consumes the intent it returns, so each iteration sees only
            // the activity started by its own tap.
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // Only four-element rows carry an extra; e.g. my_order expects orderType "2" while
            // my_baoming, opening the same activity, expects "1".
            if (entry.length > 2) assertEquals(entry[3], next.getStringExtra((String) entry[2]));
        }

        // withdrawing the privacy consent closes the app and asks for it at the next start
        tap(view(R.id.fragment_my_tab_cl_revocation));
        confirm();
        // isFirstRun read as true, with false as the default, shows the flag was written back, and
        // the main activity finishing shows the app was closed.
        assertTrue(main.get().getSharedPreferences("csgx_sp", Context.MODE_PRIVATE).getBoolean("isFirstRun", false));
        assertTrue(main.get().isFinishing());
    }
}
