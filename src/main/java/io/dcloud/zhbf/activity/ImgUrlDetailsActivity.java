/*
 * The same full-screen zoom viewer as ImgResDetailsActivity, but for a remote image named by the
 * "url" extra. Glide first downloads the image to a file, and only then is the file's absolute
 * path handed to the scale view at an initial scale of 0.1; until then the view stays empty. A
 * single tap confirmed by the GestureDetector, or a click on the surrounding layout, finishes the
 * activity whether or not the image has arrived.
 */
package io.dcloud.zhbf.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

import java.io.File;

public class ImgUrlDetailsActivity extends BaseActivity {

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
        String url = bundle.getString("url");

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Both branches finish, so a confirmed single tap always closes the viewer.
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

        // The background click also closes the viewer, which gives an exit while the download is
        // still running.
        rlDetails.setOnClickListener(view -> finish());


        // Empty options, so Glide's defaults apply to the download.
        RequestOptions options = new RequestOptions();

        // Download the image first so the scale view can load it from a local file
        Glide.with(this).load(url).apply(options).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                ivDetails.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(0.1f, new PointF(0, 0), 0));
            }
        });

        ivDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // As in the resource viewer, events the detector does not report as handled fall
                // through to the scale view's own zoom and pan.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_url_details;
    }

}
