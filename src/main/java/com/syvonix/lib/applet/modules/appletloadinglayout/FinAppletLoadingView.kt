/*
 * Draws a light-grey rounded-rectangle outline, 84dp square by default, and moves a dot bitmap
 * around it, turned to face its direction of travel. The init block builds the path once and
 * measures its length. An infinite 1200 ms animator sets progress from 0 to 1 and invalidates the
 * view. onDraw turns progress into a distance along the path and places the dot there. Attaching
 * to the window starts the animator and detaching cancels it.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.ext.display.DensityUtil

class FinAppletLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val pathMeasure = PathMeasure()
    private var pathLength: Float
    private val path: Path
    private val position: FloatArray
    private val tangent: FloatArray
    private var dotBitmap: Bitmap
    private var progress = 0f
    private val viewWidth: Int
    private val viewHeight: Int
    private val paint: Paint
    private val progressAnimator: ValueAnimator

    init {
        // arrowHeight serves as the corner radius, and arrowWidthHalf insets the track by half the
        // stroke so the line stays inside the 10dp margin.
        val strokeWidth = DensityUtil.dp2px(context, 1f).toFloat()
        val arrowHeight = DensityUtil.dp2px(context, 7f).toFloat()
        val arrowWidthHalf = strokeWidth / 2
        viewWidth = DensityUtil.dp2px(context, 84f)
        viewHeight = DensityUtil.dp2px(context, 84f)
        val marginSize: Float = DensityUtil.dp2px(context, 10f).toFloat()

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            setStrokeWidth(strokeWidth)
            color = ContextCompat.getColor(context, R.color.color_ebeced)
        }
        path = Path()

        // Rounded rectangle track along which the loading dot travels
        var startX = marginSize + 0 + arrowWidthHalf
        var startY = marginSize + 0 + arrowWidthHalf
        // The path starts just past the top-left corner, at about (17.5dp, 10.5dp), and runs
        // clockwise. Each straight edge is 84 - 20 - 1 - 14 = 49dp long.
        path.moveTo(startX + arrowHeight, startY)
        path.lineTo(viewWidth - marginSize - arrowWidthHalf - arrowHeight, startY)
        path.quadTo(
            viewWidth - marginSize,
            0 + marginSize,
            viewWidth - marginSize - arrowWidthHalf,
            startY + arrowHeight
        )
        path.lineTo(
            viewWidth - marginSize - arrowWidthHalf,
            viewHeight - marginSize - arrowWidthHalf - arrowHeight
        )
        path.quadTo(
            viewWidth - marginSize - arrowWidthHalf,
            viewHeight - marginSize - arrowWidthHalf,
            viewWidth - marginSize - arrowWidthHalf - arrowHeight,
            viewHeight - marginSize - arrowWidthHalf
        )
        path.lineTo(
            startX + arrowHeight,
            viewHeight - marginSize - arrowWidthHalf
        )
        path.quadTo(
            startX,
            viewHeight - marginSize - arrowWidthHalf,
            startX,
            viewHeight - marginSize - arrowWidthHalf - arrowHeight
        )
        path.lineTo(startX, startY + arrowHeight)
        path.quadTo(startX, startY, startX + arrowHeight, startY)
        pathMeasure.setPath(path, false)
        // Cached so onDraw can turn the 0..1 progress into a distance without measuring again.
        pathLength = pathMeasure.getLength()

        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            // Each lap lasts 1.2 s, and each repeat restarts from 0, so the dot jumps from the end
            // of the path back to its start, which is the same point.
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
        }
        progressAnimator.start()

        position = FloatArray(2)
        tangent = FloatArray(2)

        dotBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.fin_applet_ic_applet_loading_dot
        )
    }

    /**
     * EXACTLY returns the given size, AT_MOST returns the smaller of 84dp and the limit, and
     * UNSPECIFIED returns 84dp. The path keeps its fixed 84dp coordinates whatever size is
     * measured.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize
        }
        if (specMode == MeasureSpec.AT_MOST) {
            specSize = viewWidth.coerceAtMost(specSize)
        } else {
            specSize = viewWidth
        }
        return specSize
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize
        }
        if (specMode == MeasureSpec.AT_MOST) {
            specSize = viewHeight.coerceAtMost(specSize)
        } else {
            specSize = viewHeight
        }
        return specSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(0f, 0f)
        canvas.drawPath(path, paint)
        // Fills position with the point at that distance and tangent with the direction there. At
        // progress 0.5 the dot lands near (66.5dp, 73.5dp), where the bottom edge begins.
        pathMeasure.getPosTan(pathLength * progress, position, tangent)
        // Converts the tangent to degrees. On the bottom edge the tangent is (-1, 0), so atan2
        // gives 180 and the dot is drawn upside down.
        val degrees = Math.atan2(
            tangent[1].toDouble(),
            tangent[0].toDouble()
        ) * 180.0 / Math.PI
        // Rotating about the dot's centre turns the bitmap in place. The save and restore around
        // it stop the rotation from carrying into later drawing.
        canvas.rotate(degrees.toFloat(), position[0], position[1])
        canvas.drawBitmap(
            dotBitmap,
            (position[0] - (dotBitmap.width / 2)),
            (position[1] - (dotBitmap.height / 2)),
            paint
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cancel leaves isStarted false, so the animator restarts when the view is attached again.
        // The check skips the start that init already made on the first attach.
        if (!progressAnimator.isStarted) {
            progressAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite animator so it no longer invalidates a detached view.
        progressAnimator.cancel()
        super.onDetachedFromWindow()
    }

    companion object
}
