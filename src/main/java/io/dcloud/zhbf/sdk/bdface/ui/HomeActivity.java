package io.dcloud.zhbf.sdk.bdface.ui;

import android.app.Activity;

/**
 * The face SDK's own start screen; the app starts the capture from FaceReadyHintActivity and names
 * this class only for its log tag.
 */
public class HomeActivity extends Activity {
}
