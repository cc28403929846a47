/*
 * Shows one static service image, chosen by the caller, in a zoomable viewer with the caller's
 * title in the toolbar. Both values arrive as intent extras "title" and "imgId", so the activity
 * must be started with that bundle. A gesture detector watches taps on the image, and onCall opens
 * the phone dialer.
 */
package io.dcloud.zhbf.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

public class PopularServiceGeneralActivity extends BaseActivity {

    SubsamplingScaleImageView ivDetails;
    Toolbar toolbar;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popular_service_general;
    }

    private GestureDetector gestureDetector;

    @Override
    public void initView() {
        // getExtras returns null when the intent carries no extras, so this line would then throw
        // before the screen is set up.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        int imgId = bundle.getInt("imgId");
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (ivDetails.isReady()) {
                    // The converted source coordinate is not used; the tap is consumed only to
                    // return false.
                    ivDetails.viewToSourceCoord(e.getX(), e.getY());
                }
                return false;
            }
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }
        });
        // Starts the image at scale 0.1, anchored at the source's top-left point with no rotation;
        // the view's own limits may adjust that scale.
        ivDetails.setImage(ImageSource.resource(imgId), new ImageViewState(0.1f, new PointF(0, 0), 0));
        ivDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both tap handlers return false, so most touches fall through to the image view
                // itself, which keeps its own pan and zoom gestures.
                return gestureDetector.onTouchEvent(event);
            }
        });

    }

    public void onCall(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user must still press
        // call, so no call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "000-00000000");
        intent.setData(data);
        startActivity(intent);

    }
}
