/*
 * Starts the HMS barcode scanner as soon as the screen is set up and handles its result in
 * onActivityResult. A successful scan forwards the raw scanned text as "orderJson", with an empty
 * "recordId", to CancelAfterVerificationActivity and closes this screen; a cancelled scan, missing
 * data or an unknown request code also closes it.
 */
package io.dcloud.zhbf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

public class ScanQrCodeActivity extends BaseActivity {
    /**
     * Request code that ties the scanner's result back to onActivityResult.
     */
    int REQUEST_CODE_SCAN_ONE = 4002;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public void initView() {
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_ONE, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data closes this screen without forwarding.
        if (resultCode != Activity.RESULT_OK || data == null) {
            finish();
            return;
        }

        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            // A null parsed result leaves this screen open without forwarding.
            if (obj != null) {
                Bundle bundle = new Bundle();
                bundle.putString("recordId", "");
                bundle.putString("orderJson", obj.originalValue);
                forward(CancelAfterVerificationActivity.class,bundle);
                finish();
            }
        } else {
            finish();
        }
    }
}
