/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: the app's start-up
 * calls succeed; the map views of this folder need no initialising.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context appContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
