/*
 * Stand-in for Huawei ScanKit's ScanUtil (com.huawei.hms.hmsscankit), which can't be had here:
 * startScan opens the stand-in scan screen (ScanKitActivity), whose result carries an HmsScan
 * under RESULT; buildBitmap draws a real QR code with zxing (QR is the only type the callers ask).
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, options.margin);
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int w = m.getWidth(), h = m.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) pixels[y * w + x] = m.get(x, y) ? options.color : options.backgroundColor;
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e.getMessage());
        }
    }
}
