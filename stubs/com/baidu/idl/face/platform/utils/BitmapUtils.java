/*
 * Stand-in for the Baidu face liveness SDK's BitmapUtils (com.baidu.idl.face.platform.utils).
 */
package com.baidu.idl.face.platform.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {
    /** Writes the bitmap to the file as JPEG. */
    public static void saveBitmap(File file, Bitmap bitmap) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
