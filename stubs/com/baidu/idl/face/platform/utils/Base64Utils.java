/*
 * Stand-in for the Baidu face liveness SDK's Base64Utils (com.baidu.idl.face.platform.utils).
 */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    /** flags as android.util.Base64's. */
    public static byte[] decode(String base64, int flags) {
        return Base64.decode(base64, flags);
    }
}
