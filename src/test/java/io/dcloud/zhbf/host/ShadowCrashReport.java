/*
 * Stand-in for Bugly's crash-report service, which can't be had here. Named in
 * robolectric.properties; the set-up sends nothing and installs no crash handler.
 */
package io.dcloud.zhbf.host;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CrashReport.class)
public class ShadowCrashReport {

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
    }
}
