/*
 * Stand-in for Huawei ScanKit's scan screen (com.huawei.hms.hmsscankit), which can't be had here:
 * no camera; it returns at once the text given by the system property zhbf.scan.text as the
 * scanned code (RESULT_OK, an HmsScan under ScanUtil.RESULT), or, with none, a cancelled scan.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("zhbf.scan.text");
        if (text != null) setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text)));
        finish();
    }
}
