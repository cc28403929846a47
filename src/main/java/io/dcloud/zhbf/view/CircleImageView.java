/*
 * ImageView that clips its drawing to a circle centred in the view, with the shorter side as its
 * diameter; one Path is reused for every draw.
 */
package io.dcloud.zhbf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its image inside the largest circle centred in the view.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // Rebuilt on each draw so a size change is picked up; e.g. a 200x100 view gives centre
        // (100,50) and radius 50, and the clip comes before super.onDraw so the image lands only
        // inside it.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
