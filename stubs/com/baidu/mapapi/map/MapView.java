/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which can't be had here: no
 * tiles; it holds the map's info windows and markers as child views placed at their points
 * (web-mercator at the map status' target and zoom), reports the map loaded on the first resume,
 * and a drag moves the map's centre.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean loaded;
    private float downX, downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        if (!loaded) {
            loaded = true;
            post(map::loaded);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** The stand-in draws no scale and no zoom buttons. */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    void add(Overlay overlay) {
        View view = overlay.view(this);
        view.setTag(overlay);
        addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Projection projection = map.getProjection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Overlay overlay = (Overlay) child.getTag();
            Point p = projection.toView(overlay.position);
            int x = p.x - child.getMeasuredWidth() / 2, y = p.y - child.getMeasuredHeight() + overlay.yOffset;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            Point centre = new Point((int) (getWidth() / 2 + downX - e.getX()), (int) (getHeight() / 2 + downY - e.getY()));
            map.setStatus(new MapStatus(map.getProjection().fromScreenLocation(centre), map.status.zoom));
        }
        return true;
    }
}
