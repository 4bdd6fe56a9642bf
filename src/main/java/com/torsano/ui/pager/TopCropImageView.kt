package com.torsano.ui.pager

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Scales the image to cover the view with no translation. The image stays pinned to the top-left,
 * and overflow is cut off at the bottom or right.
 */
class TopCropImageView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var isMatrixScale: Boolean = true

    init {
        initScaleType()
    }

    private fun applyTopCrop() {
        // Any scale type other than MATRIX turns the crop off.
        if (!isMatrixScale) return

        val d = drawable ?: return

        val matrix = imageMatrix
        val scale: Float

        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = d.intrinsicWidth
        val drawableHeight = d.intrinsicHeight

        // Choose whichever scale is larger. If width scale is larger, then the height will overflow.
        // If the height scale is larger, then the width will overflow. We want to choose the larger
        // so there are no gaps/bars on the screen.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = viewHeight.toFloat() / drawableHeight.toFloat()
        } else {
            scale = viewWidth.toFloat() / drawableWidth.toFloat()
        }

        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }

    /**
     * Switches to [ScaleType.MATRIX], which the top crop relies on.
     */
    private fun initScaleType() {
        setScaleType(ScaleType.MATRIX)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTopCrop()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before the frame changes, so it uses the old size. The call in onLayout then
        // reapplies it with the new size.
        applyTopCrop()
        return super.setFrame(l, t, r, b)
    }

    override fun setScaleType(scaleType: ScaleType) {
        super.setScaleType(scaleType)
        // Keeps the crop flag in step with every scale type change.
        isMatrixScale = (scaleType == ScaleType.MATRIX)
    }
}
