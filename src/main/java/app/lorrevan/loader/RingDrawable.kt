/*
 * Draws a stroked circle that fits the smaller side of its bounds, shaded by a vertical gradient
 * from startColor at the top to endColor at the bottom. Size and shader are cached in
 * onBoundsChange, so draw shows nothing until bounds are set.
 */
package app.lorrevan.loader

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.min

/**
 * The end color comes before the start color here, so callers must pass them in this order.
 */
class RingDrawable(
    strokeWidth: Float,
    private val endColor: Int,
    private val startColor: Int,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
    }
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The ring leaves its middle and corners uncovered, so the result is translucent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        bounds ?: return
        centerX = bounds.width() / 2f
        centerY = bounds.height() / 2f
        // Half the stroke is subtracted because the stroke is centred on the path. For example,
        // 100x80 bounds with a stroke of 4 give a radius of 38.
        radius = min(bounds.width(), bounds.height()) / 2f - paint.strokeWidth / 2f
        paint.apply {
            // The gradient spans y from 0 to the bounds height, and CLAMP holds the end colors
            // beyond that span.
            shader = LinearGradient(
                centerX, 0f, centerX, bounds.height().toFloat(),
                startColor, endColor,
                Shader.TileMode.CLAMP
            )
        }
    }

}
