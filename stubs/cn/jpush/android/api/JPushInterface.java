/*
 * Stand-in for the JPush SDK (cn.jpush), a push service that can't be had here: the app's
 * start-up calls succeed and no push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context appContext) {
    }
}
