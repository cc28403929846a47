/*
 * Covers several app jobs on one MainActivity host: the privacy agreement dialog, the agreement
 * and privacy links, the crash screen, the stored login user and the read-item database. JUnit
 * creates a new instance for each test, so each test gets a freshly built host. The agreement
 * tests check both the "isFirstRun" preference and the next activity the host started. The crash
 * test installs the crash library on the current application and fires an exception into the
 * default handler. It then follows the intent to CustomErrorActivity and restarts from there.
 * Because the library would end the process, both steps run inside whileTheProcessCannotExit.
 */
package io.dcloud.zhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import io.dcloud.zhbf.activity.CustomErrorActivity;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity2;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.system.DbUserData;
import io.dcloud.zhbf.tools.DialogUtil;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    private final Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();

    private AlertDialog agreementDialog() {
        // The dialog is read back as the latest one shown, so no other dialog may appear between
        // showing it and reading it.
        DialogUtil.serviceAndPrivateDialog(host);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingStoresTheFlagAndOpensTheMainScreen() {
        AlertDialog dialog = agreementDialog();
        dialog.findViewById(R.id.view_dialog_user_private_tv_to_main).performClick();
        // The flag is read with a default of true, so a missing value counts as not yet agreed;
        // agreeing must write false.
        assertFalse(host.getSharedPreferences("csgx_sp", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void decliningLeaves() {
        agreementDialog().findViewById(R.id.view_dialog_user_private_tv_exit).performClick();
        assertTrue(host.isFinishing());
        // Declining finishes the host and leaves the flag unwritten, so the agreement is shown
        // again on the next start.
        assertTrue(host.getSharedPreferences("csgx_sp", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
    }

    @Test
    public void theAgreementLinksOpenTheAgreementAndPrivacyPages() {
        DialogUtil.showDialog(host, null);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_user_private_tv_text);
        // The spans are taken in text order: the first opens the user agreement page and the
        // second the privacy page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals(UserAndPrivateActivity2.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        Intent privacy = shadowOf(host).getNextStartedActivity();
        assertEquals(UserAndPrivateActivity.class.getName(), privacy.getComponent().getClassName());
        UserAndPrivateActivity page = Robolectric.buildActivity(UserAndPrivateActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The privacy page's URL carries its title text, the same text the title view shows.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().contains("隐私政策"));
    }

    @Test
    public void aCrashShowsTheErrorScreenWhichRestartsTheApp() {
        // The JVM keeps the crash handler of an earlier test's application: install it on this one.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CustomActivityOnCrash.install(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The handler is called directly on the test thread, so its work runs synchronously
        // instead of through a real crash.
        whileTheProcessCannotExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), error.getComponent().getClassName());
        CustomErrorActivity screen = Robolectric.buildActivity(CustomErrorActivity.class, error).setup().get();
        // The restart button also ends the process after starting the main screen, so it is
        // clicked under the same guard.
        whileTheProcessCannotExit(() -> screen.findViewById(R.id.activity_custom_error_tv_restart).performClick());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * The crash library ends the process after it opens a screen; here that ends the runnable.
     */
    private static void whileTheProcessCannotExit(Runnable action) {
        // The current manager is kept so that it can be put back in finally, even when the action
        // throws.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Any attempt to exit is turned into a SecurityException that ends the action at
                // that point.
                throw new SecurityException("exit " + status);
            }

            // Leaving checkPermission empty allows every other check, including the one made when
            // the previous manager is restored.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Restoring the manager in finally means a failing action cannot leave exits blocked
            // for the tests that follow.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void theLoggedInUserIsKeptAndNoneReadsAsAnEmptyUser() {
        // After clearUser, getCurrentUser still returns a user object, but its token is null.
        DbUserData.clearUser();
        assertNull(ConfigData.getCurrentUser().getJwtToken());
        T_User user = new T_User();
        user.setJwtToken("token-1");
        user.setUserId("7");
        DbUserData.setT_user(user);
        assertEquals("token-1", ConfigData.getCurrentUser().getJwtToken());
        assertEquals("7", ConfigData.getCurrentUser().getUserId());
        DbUserData.clearUser();
        assertNull(ConfigData.getCurrentUser().getJwtToken());
    }

    @Test
    public void readItemsAreRemembered() {
        // DBManager is obtained as a single instance for the application.
        DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(db.queryIsExist("12", "news"));
        db.add("12", "news");
        assertTrue(db.queryIsExist("12", "news"));
        // An id is remembered per type: "12" read as news does not count as read under notice.
        assertFalse(db.queryIsExist("12", "notice"));
    }
}
