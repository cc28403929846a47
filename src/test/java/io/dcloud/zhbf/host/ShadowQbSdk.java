/*
 * Stand-in for the X5 core's set-up: on a phone initX5Environment fetches the core from Tencent's
 * servers, which can't be had here. Named in robolectric.properties; it reports, as a phone without
 * a core would, that the core is not ready, and fetches nothing.
 */
package io.dcloud.zhbf.host;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(QbSdk.class)
public class ShadowQbSdk {

    @Implementation
    protected static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        callback.onViewInitFinished(false);
    }
}
