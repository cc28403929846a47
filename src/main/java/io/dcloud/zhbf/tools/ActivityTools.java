/*
 * Reports whether an activity is unusable for UI work, meaning null, finishing, or (on API 17 and
 * later, where isDestroyed exists) already destroyed; below API 17 a destroyed but not finishing
 * activity counts as alive.
 */
package io.dcloud.zhbf.tools;

import android.app.Activity;
import android.os.Build;

public class ActivityTools {
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
