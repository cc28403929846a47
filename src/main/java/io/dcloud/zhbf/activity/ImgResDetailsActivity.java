/*
 * Shows a drawable resource full screen in a zoomable, pannable view and closes on a tap. initView
 * reads the "resId" extra and loads it at an initial scale of 0.1 centred on the source origin.
 * Touches on the image go through a GestureDetector whose confirmed single tap finishes the
 * activity, and a click on the surrounding layout also finishes it. The layout is shared with
 * ImgUrlDetailsActivity.
 */
package io.dcloud.zhbf.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

public class ImgResDetailsActivity extends BaseActivity {

    SubsamplingScaleImageView ivDetails;

    RelativeLayout rlDetails;

    private GestureDetector gestureDetector;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bocop_dialog_bg)
                .statusBarDarkFont(false)
                .init();

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when "resId" is missing.
        int resId = bundle.getInt("resId");

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Both branches finish, so a confirmed single tap closes the screen whether or not
                // the image is ready.
                if (ivDetails.isReady()) {
                    ivDetails.viewToSourceCoord(e.getX(), e.getY());
                    finish();
                } else {
                    finish();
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

        rlDetails.setOnClickListener(view -> finish());

        // The state sets scale 0.1, centre at source point (0, 0) and orientation 0.
        ivDetails.setImage(ImageSource.resource(resId), new ImageViewState(0.1f, new PointF(0, 0), 0));

        ivDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning the detector's result lets the scale view run its own pinch and pan
                // handling only for events the detector did not report as handled.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_url_details;
    }

}
