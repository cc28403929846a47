package io.dcloud.zhbf.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.huawei.hms.hmsscankit.ScanKitActivity;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.BusinessCenterActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the stand-in with the seeded merchant logged in, and drives the merchant centre's screens.
 */
abstract class MerchantTestBase extends ScreenTest {

    static final String MERCHANT = "13700000701";
    static final String APPLICANT = "13700000702";
    /** A second merchant, with its own balance, activity and order. */
    static final String ORCHARD = "13700002301";

    @Before
    public void logInMerchant() throws Exception {
        logIn(MERCHANT);
    }

    /** The merchant centre, started as Android starts it from the manifest, with its replies in. */
    static BusinessCenterActivity dashboard() throws InterruptedException {
        BusinessCenterActivity center = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        waitFor(() -> text(center, R.id.activity_business_center_tv_orgName).length() > 0);
        return center;
    }

    /** Runs the scan screen the activity asked for and hands its result back. */
    static void scan(Activity screen) {
        ShadowActivity.IntentForResult asked = askedFor(screen);
        ScanKitActivity scanner = Robolectric.buildActivity(ScanKitActivity.class, asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }
}
