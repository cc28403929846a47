/*
 * Shows a local drawable, named by the resId argument, in a SubsamplingScaleImageView that can be
 * zoomed and panned. initView loads the image at scale 0.7 anchored at source point (0,0) with no
 * rotation. Every touch is passed through a GestureDetector first.
 */
package io.dcloud.zhbf.fragment.unclassified;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;

public class MapImageFragment extends BaseFragment {

    SubsamplingScaleImageView ivDetails;
    private GestureDetector gestureDetector;
    @Override
    protected void initView(View inflate) {
        // The fragment must be created with an arguments Bundle; a missing resId key reads as 0.
        int resId=getArguments().getInt("resId");
        gestureDetector=new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if(ivDetails.isReady()){
                    ivDetails.viewToSourceCoord(e.getX(),e.getY());
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }
        });

        ivDetails.setImage(ImageSource.resource(resId),new ImageViewState(0.7f,new PointF(0,0),SubsamplingScaleImageView.ORIENTATION_0));
        ivDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // When the detector reports a touch as unhandled, this listener returns false and
                // the image view handles the touch itself, which keeps its own pan and zoom
                // working.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_map_image;
    }


}
