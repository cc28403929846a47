/*
 * Shows a guide image that can be zoomed and panned, fetched by the file name passed in the intent
 * extras. initView sets the toolbar title and status bar style. initData then downloads the image
 * to a file with Glide and hands that file to the subsampling image view. A GestureDetector is
 * attached through a touch listener so that taps on the image can be turned into source
 * coordinates.
 */
package io.dcloud.zhbf.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GuideToActivity extends BaseActivity {

    Toolbar toolbar;

    TextView tvTitle;

    ImageView ivImage;

    SubsamplingScaleImageView ivDetails;

    private GestureDetector gestureDetector;




    @Override
    public void initView() {
        // The toolbar and title views must already be bound before this runs, since they are
        // passed straight into setToolbar.
        setToolbar(toolbar, tvTitle, "办事指南");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The coverimg extra is a path relative to the static file host. It is appended to that
        // host to form the download URL.
        String coverimg = bundle.getString("coverimg");
        // Double taps and long presses return false or do nothing. The image view's own gesture
        // handling therefore stays in charge of zooming.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent arg0) {
                //达到触发双击的条件时，该函数被调用
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                //达到触发单击的条件时，该函数被调用
                if (ivDetails.isReady()) {
                    ivDetails.viewToSourceCoord(e.getX(), e.getY());
                }
                return false;
            }

            public void onLongPress(MotionEvent e) {
                //达到触发长按的条件时，该函数被调用
            }

        });

        RequestOptions mRequestOptions = new RequestOptions();
        // downloadOnly saves the image as a file instead of decoding a bitmap, because the
        // subsampling view decodes tiles from a file path itself.
        Glide.with(GuideToActivity.this)
                .load("https://static.app.example/"+coverimg)
                .apply(mRequestOptions)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // The image is shown at scale 1, centred on source point (0,0), with
                        // orientation 0.
                        ivDetails.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(1, new PointF(0, 0), 0));
                    }
                });

        ivDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector returns false, the event falls through to the image view's own
                // touch handling, so pinch and pan keep working.
                return gestureDetector.onTouchEvent(event);
            }
        });

    }





    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to;
    }





}
