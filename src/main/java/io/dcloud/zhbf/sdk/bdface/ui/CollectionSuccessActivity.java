package io.dcloud.zhbf.sdk.bdface.ui;

import android.app.Activity;

/**
 * The face SDK's own capture result screen; the app shows the result in
 * FaceRecordingSuccessActivity and names this class only for its log tag.
 */
public class CollectionSuccessActivity extends Activity {
}
